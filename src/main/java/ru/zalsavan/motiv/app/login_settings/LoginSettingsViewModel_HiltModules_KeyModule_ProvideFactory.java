/*
 * Supplies the Boolean from KeyModule.provide through one shared factory instance. The get method
 * delegates to the static provide, which returns the module's constant.
 */
package ru.zalsavan.motiv.app.login_settings;

import dagger.internal.Factory;

public final class LoginSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean is boxed to Boolean on each call.
    return provide();
  }

  public static LoginSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is created when the holder is first used, which here means on the first
   * create call, and Java's class initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final LoginSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
