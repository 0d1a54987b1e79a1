/*
 * Holds the same class-name string key, here for KeyModule's Boolean map entry.
 */
package ru.zalsavan.motiv.app.web_resources;

public final class OpeningWebResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel";

  static OpeningWebResourcesViewModel keepFieldType;
}
