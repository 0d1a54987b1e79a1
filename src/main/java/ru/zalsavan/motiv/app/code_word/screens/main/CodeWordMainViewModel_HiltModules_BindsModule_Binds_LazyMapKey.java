/*
 * Holds the class name string for BindsModule's lazy map key, plus a field typed with that class.
 */
package ru.zalsavan.motiv.app.code_word.screens.main;

public final class CodeWordMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CodeWordMainViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainViewModel";
}
