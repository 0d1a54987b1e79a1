/*
 * Holds the class name that serves as the lazy key for the KeyModule entry.
 */
package ru.zalsavan.motiv.app.qr.screens.main;

public final class QrMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference that keeps QrMainViewModel visible to shrinkers.
   */
  static QrMainViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel";
}
