/*
 * Registers PollsMainViewModel in Hilt's view-model maps under a lazy class key. BindsModule maps
 * the class to the instance typed as a ViewModel, and KeyModule maps the same class to true.
 */
package ru.zalsavan.motiv.app.polls.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PollsMainViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private PollsMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PollsMainViewModel.class)
    public abstract ViewModel binds(PollsMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PollsMainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
