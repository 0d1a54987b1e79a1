/*
 * Keeps MainPageViewModel's fully qualified name as the string key for its lazy ViewModel map
 * entry.
 */
package ru.zalsavan.motiv.app.main;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.main.MainPageViewModel";

  @SuppressWarnings("unused")
  static MainPageViewModel keepFieldType;
}
