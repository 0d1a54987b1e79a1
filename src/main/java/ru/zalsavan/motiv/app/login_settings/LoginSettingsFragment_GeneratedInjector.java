/*
 * Declares the single method through which a LoginSettingsFragment instance gets its fields
 * injected.
 */
package ru.zalsavan.motiv.app.login_settings;

public interface LoginSettingsFragment_GeneratedInjector {
  void injectLoginSettingsFragment(LoginSettingsFragment loginSettingsFragment);
}
