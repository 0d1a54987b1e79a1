/*
 * Holds the fully qualified name of CodeWordSmsVerificationViewModel as a string, which serves as
 * the lazy map key for BindsModule's binds entry.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms;

public final class CodeWordSmsVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CodeWordSmsVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel";
}
