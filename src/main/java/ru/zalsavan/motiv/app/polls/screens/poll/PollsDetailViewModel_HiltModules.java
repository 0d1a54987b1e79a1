/*
 * Registers PollsDetailViewModel in Hilt's view-model maps under a lazy class key. BindsModule
 * maps the class to the instance typed as a ViewModel, and KeyModule adds a true entry under the
 * same key.
 */
package ru.zalsavan.motiv.app.polls.screens.poll;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PollsDetailViewModel_HiltModules {
  /**
   * The private constructor means the outer class is only a holder for the two nested modules and
   * cannot be instantiated.
   */
  private PollsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PollsDetailViewModel.class)
    public abstract ViewModel binds(PollsDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PollsDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
