/*
 * Stores SmsConfirmationViewModel's fully qualified class name for the key module's map entry.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms;

public final class SmsConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SmsConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel";
}
