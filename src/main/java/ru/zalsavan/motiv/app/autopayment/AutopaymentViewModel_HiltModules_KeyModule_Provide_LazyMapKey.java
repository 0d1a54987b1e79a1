/*
 * Holds the class-name string that the key module entry is keyed by.
 */
package ru.zalsavan.motiv.app.autopayment;

/**
 * Name key for the key module entry; it must match the binds module string.
 */
public final class AutopaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AutopaymentViewModel keepFieldType;

  /**
   * Spells the view model's package and class name, so moving or renaming that class needs this
   * string changed.
   */
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel";
}
