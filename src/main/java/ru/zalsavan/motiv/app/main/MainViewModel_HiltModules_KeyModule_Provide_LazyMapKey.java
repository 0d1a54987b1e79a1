/*
 * Keeps MainViewModel's fully qualified name as the string key for its lazy Boolean map entry.
 */
package ru.zalsavan.motiv.app.main;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.main.MainViewModel";

  @SuppressWarnings("unused")
  static MainViewModel keepFieldType;
}
