/*
 * Stores the view model's fully qualified class name as a string key, plus a field whose type
 * refers to that class.
 */
package ru.zalsavan.motiv.app.code_word.management;

public final class CodeWordManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CodeWordManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.management.CodeWordManagementViewModel";
}
