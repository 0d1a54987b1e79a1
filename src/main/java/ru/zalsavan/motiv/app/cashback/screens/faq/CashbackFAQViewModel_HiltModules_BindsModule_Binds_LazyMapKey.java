/*
 * Holds the CashbackFAQViewModel class name used as the lazy map key for the binds entry. The
 * typed field keeps that class referenced.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq;

public final class CashbackFAQViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel";

  static CashbackFAQViewModel keepFieldType;
}
