/*
 * Registers SpecialOfferMainViewModel in two Dagger maps, both keyed by its class through a lazy
 * class key.
 */
package ru.zalsavan.motiv.app.special_offer.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpecialOfferMainViewModel_HiltModules {
  private SpecialOfferMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SpecialOfferMainViewModel.class)
    public abstract ViewModel binds(SpecialOfferMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same key, so the class also appears in a boolean map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpecialOfferMainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
