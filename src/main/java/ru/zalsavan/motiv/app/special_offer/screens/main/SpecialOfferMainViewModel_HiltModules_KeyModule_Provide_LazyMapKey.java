/*
 * Names SpecialOfferMainViewModel as a string, the lazy class key that the KeyModule entry uses.
 */
package ru.zalsavan.motiv.app.special_offer.screens.main;

public final class SpecialOfferMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SpecialOfferMainViewModel keepFieldType = null;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainViewModel";
}
