/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding; keepFieldType
 * ties that name to the OfflineViewModel type.
 */
package ru.zalsavan.motiv.app.offline;

public final class OfflineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OfflineViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.offline.OfflineViewModel";
}
