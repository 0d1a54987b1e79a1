/*
 * Registers AuthViewModel in two class-keyed Dagger map multibindings: a boolean flag map and a
 * ViewModel map.
 */
package ru.zalsavan.motiv.app.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  /**
   * Adds a true flag keyed by AuthViewModel's class to mark that the class has a binding.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds AuthViewModel as a ViewModel under the same class key so that the map can create it.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    public abstract ViewModel binds(AuthViewModel vm);
  }
}
