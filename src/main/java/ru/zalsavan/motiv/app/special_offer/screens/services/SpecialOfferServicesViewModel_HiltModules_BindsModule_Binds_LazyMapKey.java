/*
 * Pairs BindsModule's map key, the view model's fully qualified class name, with a static field of
 * that type.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services;

public final class SpecialOfferServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SpecialOfferServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel" ;
}
