/*
 * Registers AutopaymentViewModel with two Dagger modules that share one lazy class key. KeyModule
 * adds a boolean entry to the key map, and BindsModule adds the view model itself to the ViewModel
 * map.
 */
package ru.zalsavan.motiv.app.autopayment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the modules that register AutopaymentViewModel in the view model maps.
 */
public final class AutopaymentViewModel_HiltModules {
  /**
   * A private constructor keeps the outer class a namespace only.
   */
  private AutopaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks AutopaymentViewModel as present in the key map; the true value carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AutopaymentViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters, never the value.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AutopaymentViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutopaymentViewModel.class)
    public abstract ViewModel binds(AutopaymentViewModel vm);
  }
}
