/*
 * Keeps the class name string for KeyModule's lazy map key and a field of that type.
 */
package ru.zalsavan.motiv.app.code_word.screens.code;

public final class CodeWordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CodeWordViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel";
}
