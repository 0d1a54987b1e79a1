/*
 * Holds the class name used as the lazy map key for the KeyModule entry.
 */
package ru.zalsavan.motiv.app.qr.screens.error;

public final class QrLoginErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference that keeps the view model class visible to code shrinkers.
   */
  static QrLoginErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel";
}
