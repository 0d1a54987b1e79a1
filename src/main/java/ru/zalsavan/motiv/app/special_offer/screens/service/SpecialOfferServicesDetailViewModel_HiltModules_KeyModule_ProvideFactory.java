package ru.zalsavan.motiv.app.special_offer.screens.service;

import dagger.internal.Factory;

/**
 * Dagger factory for KeyModule's boolean entry for SpecialOfferServicesDetailViewModel; get always
 * yields true.
 */
public final class SpecialOfferServicesDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpecialOfferServicesDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the one shared instance, since this factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecialOfferServicesDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder class defers creating the instance until create first touches it.
     */
    static final SpecialOfferServicesDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialOfferServicesDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
