/*
 * Stores the view model's fully qualified class name as a string key, plus a field whose type
 * refers to that class.
 */
package ru.zalsavan.motiv.app.cashback.screens.main;

public final class CashbackMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CashbackMainViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainViewModel";
}
