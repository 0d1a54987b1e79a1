/*
 * Holds SmsConfirmationViewModel's fully qualified name as a string key, next to a static field
 * typed with that class.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms;

public final class SmsConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SmsConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel";
}
