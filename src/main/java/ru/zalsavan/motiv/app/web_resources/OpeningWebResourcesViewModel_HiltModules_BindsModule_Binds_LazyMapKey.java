/*
 * Stores the view model's class name as the string map key for BindsModule's entry.
 */
package ru.zalsavan.motiv.app.web_resources;

public final class OpeningWebResourcesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel";

  static OpeningWebResourcesViewModel keepFieldType;
}
