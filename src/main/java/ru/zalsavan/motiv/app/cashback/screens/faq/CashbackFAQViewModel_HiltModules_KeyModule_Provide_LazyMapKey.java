/*
 * Gives the class name that keys the KeyModule's entry as a string, with a typed field tying it to
 * CashbackFAQViewModel.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq;

public final class CashbackFAQViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel";

  static CashbackFAQViewModel keepFieldType;
}
