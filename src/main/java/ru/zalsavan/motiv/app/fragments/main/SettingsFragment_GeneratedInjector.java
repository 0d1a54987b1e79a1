/*
 * Declares the single method through which a SettingsFragment instance gets its fields injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
