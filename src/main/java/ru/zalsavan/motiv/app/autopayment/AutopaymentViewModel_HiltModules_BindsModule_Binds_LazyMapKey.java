/*
 * Holds the class-name string that the binds module entry is keyed by.
 */
package ru.zalsavan.motiv.app.autopayment;

/**
 * Name key for the binds module entry; it must match the key module string.
 */
public final class AutopaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AutopaymentViewModel keepFieldType;

  /**
   * Spells the view model's package and class name, so moving or renaming that class needs this
   * string changed.
   */
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel";
}
