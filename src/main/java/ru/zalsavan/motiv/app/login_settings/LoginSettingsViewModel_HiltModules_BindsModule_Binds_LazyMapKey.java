package ru.zalsavan.motiv.app.login_settings;

/**
 * Keeps the fully qualified LoginSettingsViewModel name as a string key, along with a field of
 * that type.
 */
public final class LoginSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel";
}
