/*
 * Keeps the class name string for BindsModule's lazy map key and a field of that type.
 */
package ru.zalsavan.motiv.app.code_word.screens.code;

public final class CodeWordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CodeWordViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel";
}
