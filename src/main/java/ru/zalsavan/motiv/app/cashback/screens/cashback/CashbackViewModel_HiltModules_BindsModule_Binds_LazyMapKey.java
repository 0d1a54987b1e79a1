/*
 * Holds the CashbackViewModel class name used as the lazy map key for the binds entry. The typed
 * field keeps that class referenced.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback;

public final class CashbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel";

  static CashbackViewModel keepFieldType;
}
