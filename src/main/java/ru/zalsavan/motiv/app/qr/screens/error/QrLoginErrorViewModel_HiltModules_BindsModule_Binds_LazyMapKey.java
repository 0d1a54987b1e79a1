/*
 * Holds the class name used as the lazy map key for the BindsModule entry.
 */
package ru.zalsavan.motiv.app.qr.screens.error;

public final class QrLoginErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps QrLoginErrorViewModel visible to code shrinkers, which otherwise
   * meet it only as a string.
   */
  static QrLoginErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel";
}
