package ru.zalsavan.motiv.app.special_offer.screens.main;

import dagger.internal.Factory;

/**
 * Dagger factory for KeyModule's boolean entry for SpecialOfferMainViewModel, which is always
 * true.
 */
public final class SpecialOfferMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpecialOfferMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecialOfferMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder class defers creating the instance until create first reads it.
     */
    static final SpecialOfferMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialOfferMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
