/*
 * Gives the class name that keys the KeyModule's entry as a string, with a typed field tying it to
 * CashbackViewModel.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback;

public final class CashbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel";

  static CashbackViewModel keepFieldType;
}
