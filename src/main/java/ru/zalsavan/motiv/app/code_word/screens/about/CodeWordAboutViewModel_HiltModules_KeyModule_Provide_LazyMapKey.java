/*
 * Stores the class name string for KeyModule's lazy map key, plus a field typed with that class.
 */
package ru.zalsavan.motiv.app.code_word.screens.about;

public final class CodeWordAboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CodeWordAboutViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel";
}
