/*
 * Keeps SupportViewModel's fully qualified name as BindsModule's lazy map key, beside a field of
 * that type.
 */
package ru.zalsavan.motiv.app.support.screens;

public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SupportViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.support.screens.SupportViewModel" ;
}
