/*
 * KeyModule's copy of the class-name key. This string must change if the view model is renamed or
 * moved.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services;

public final class SpecialOfferServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SpecialOfferServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel" ;
}
