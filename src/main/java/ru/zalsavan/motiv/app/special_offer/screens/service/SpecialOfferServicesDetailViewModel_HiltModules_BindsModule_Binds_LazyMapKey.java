/*
 * Names SpecialOfferServicesDetailViewModel as a string, the lazy class key that the BindsModule
 * entry uses.
 */
package ru.zalsavan.motiv.app.special_offer.screens.service;

public final class SpecialOfferServicesDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SpecialOfferServicesDetailViewModel keepFieldType = null;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel";
}
