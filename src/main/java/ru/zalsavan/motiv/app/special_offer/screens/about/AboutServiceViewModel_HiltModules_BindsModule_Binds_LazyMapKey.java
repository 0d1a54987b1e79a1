/*
 * Names AboutServiceViewModel as a string, the lazy class key used by BindsModule.
 */
package ru.zalsavan.motiv.app.special_offer.screens.about;

public final class AboutServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AboutServiceViewModel keepFieldType = null;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.special_offer.screens.about.AboutServiceViewModel";
}
