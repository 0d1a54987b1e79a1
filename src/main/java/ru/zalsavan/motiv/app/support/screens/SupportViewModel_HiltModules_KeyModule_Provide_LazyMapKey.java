/*
 * KeyModule's copy of the same key name. Keep both strings in step with the class.
 */
package ru.zalsavan.motiv.app.support.screens;

public final class SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupportViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.support.screens.SupportViewModel" ;
}
