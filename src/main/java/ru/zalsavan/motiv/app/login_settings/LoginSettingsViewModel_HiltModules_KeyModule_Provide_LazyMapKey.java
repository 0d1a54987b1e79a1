/*
 * Keeps the fully qualified LoginSettingsViewModel name as a string key for the KeyModule entry,
 * together with a field of that type.
 */
package ru.zalsavan.motiv.app.login_settings;

public final class LoginSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel";
}
