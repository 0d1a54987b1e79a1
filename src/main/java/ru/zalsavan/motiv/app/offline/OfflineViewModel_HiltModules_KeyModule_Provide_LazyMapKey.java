/*
 * Holds the class-name string used as the lazy map key for the KeyModule binding; keepFieldType
 * references the OfflineViewModel type.
 */
package ru.zalsavan.motiv.app.offline;

public final class OfflineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OfflineViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.offline.OfflineViewModel";
}
