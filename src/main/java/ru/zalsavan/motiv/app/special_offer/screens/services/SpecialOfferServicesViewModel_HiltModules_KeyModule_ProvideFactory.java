/*
 * Supplies KeyModule's boolean map value, which is always true, through one shared factory
 * instance.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services;

import dagger.internal.Factory;

public final class SpecialOfferServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class is initialized on first access, so the instance is created lazily and only
   * once.
   */
  public static SpecialOfferServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecialOfferServicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SpecialOfferServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialOfferServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
