/*
 * Declares two Dagger modules keyed by the PollsViewModel class. BindsModule puts PollsViewModel
 * into a ViewModel map, and KeyModule puts true into a Boolean map under the same key.
 */
package ru.zalsavan.motiv.app.polls.screens.polls;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PollsViewModel_HiltModules {
  private PollsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        PollsViewModel.class
    )
    public abstract ViewModel binds(PollsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        PollsViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
