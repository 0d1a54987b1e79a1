/*
 * Names, as a string, the class that keys the BindsModule ViewModel map entry for lazy lookup.
 */
package ru.zalsavan.motiv.app.account;

public final class AccountSwitcherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountSwitcherViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.account.AccountSwitcherViewModel";
}
