/*
 * Registers SpecialOfferServicesViewModel in two maps under the same class-name key. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps the key to true.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpecialOfferServicesViewModel_HiltModules {
  private SpecialOfferServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so the entry reuses the existing binding for SpecialOfferServicesViewModel rather
     * than constructing anything here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SpecialOfferServicesViewModel.class)
    public abstract ViewModel binds(SpecialOfferServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpecialOfferServicesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
