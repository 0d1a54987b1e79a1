/*
 * Declares two Dagger modules keyed by the SplashViewModel class. BindsModule puts SplashViewModel
 * into a ViewModel map, and KeyModule puts true into a Boolean map under the same key.
 */
package ru.zalsavan.motiv.app.preAuth.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SplashViewModel.class
    )
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SplashViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
