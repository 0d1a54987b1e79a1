/*
 * Holds, as a string, the same fully qualified class name as the binds key, used as the lazy map
 * key for KeyModule's provide entry.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms;

public final class CodeWordSmsVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CodeWordSmsVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel";
}
