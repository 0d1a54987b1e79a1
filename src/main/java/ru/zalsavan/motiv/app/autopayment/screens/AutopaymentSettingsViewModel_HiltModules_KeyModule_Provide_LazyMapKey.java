/*
 * Holds the class-name string that the key module entry is keyed by.
 */
package ru.zalsavan.motiv.app.autopayment.screens;

/**
 * Name key for the key module entry; it must match the binds module string.
 */
public final class AutopaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AutopaymentSettingsViewModel keepFieldType;

  /**
   * Spells the view model's package and class name, so moving or renaming
   * AutopaymentSettingsViewModel needs this updated.
   */
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel";
}
