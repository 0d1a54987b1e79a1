/*
 * Groups two modules that register LoginSettingsViewModel under one class key. BindsModule places
 * the instance in a ViewModel map, and KeyModule places true in a Boolean map under the same key.
 */
package ru.zalsavan.motiv.app.login_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginSettingsViewModel_HiltModules {
  /**
   * Holds only nested modules, so it is never instantiated.
   */
  private LoginSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a ViewModel in a map keyed lazily by the LoginSettingsViewModel
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginSettingsViewModel.class)
    public abstract ViewModel binds(LoginSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same class key, in a separate Boolean map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
