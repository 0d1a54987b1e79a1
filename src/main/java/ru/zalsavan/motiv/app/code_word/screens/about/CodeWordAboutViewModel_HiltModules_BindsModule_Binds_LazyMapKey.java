/*
 * Holds the class name behind BindsModule's lazy map key, plus a field typed with that class.
 */
package ru.zalsavan.motiv.app.code_word.screens.about;

public final class CodeWordAboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CodeWordAboutViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel";
}
