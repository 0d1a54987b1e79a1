/*
 * Registers AutopaymentSettingsViewModel under one lazy class key in two maps. KeyModule
 * contributes a boolean marker, and BindsModule contributes the instance typed as ViewModel. Both
 * rely on the name strings held in the matching LazyMapKey classes.
 */
package ru.zalsavan.motiv.app.autopayment.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the modules that register AutopaymentSettingsViewModel in the view model maps.
 */
public final class AutopaymentSettingsViewModel_HiltModules {
  /**
   * A private constructor keeps this a namespace, never an instance.
   */
  private AutopaymentSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Only the static provider is used, so no instance is needed.
     */
    private KeyModule() {
    }

    /**
     * Marks AutopaymentSettingsViewModel as present in the key map; the true value carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AutopaymentSettingsViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is never read.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AutopaymentSettingsViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutopaymentSettingsViewModel.class)
    public abstract ViewModel binds(AutopaymentSettingsViewModel vm);
  }
}
