/*
 * Holds the class name that serves as the lazy key for the BindsModule entry.
 */
package ru.zalsavan.motiv.app.qr.screens.main;

public final class QrMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps QrMainViewModel visible to shrinkers.
   */
  static QrMainViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel";
}
