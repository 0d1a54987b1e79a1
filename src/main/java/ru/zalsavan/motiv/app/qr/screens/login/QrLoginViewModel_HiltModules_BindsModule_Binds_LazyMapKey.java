/*
 * Holds the class name that serves as the lazy key for the BindsModule entry.
 */
package ru.zalsavan.motiv.app.qr.screens.login;

public final class QrLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps QrLoginViewModel visible to shrinkers.
   */
  static QrLoginViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel";
}
