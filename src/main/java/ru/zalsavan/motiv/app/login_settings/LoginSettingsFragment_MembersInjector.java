/*
 * Sets a LoginSettingsFragment's sharedPrefs field to the SharedPreferences qualified by
 * @AuthSharedPreferences. The create method stores the provider, and each injectMembers call
 * fetches one value and passes it to the static injectSharedPrefs.
 */
package ru.zalsavan.motiv.app.login_settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class LoginSettingsFragment_MembersInjector implements MembersInjector<LoginSettingsFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private LoginSettingsFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(LoginSettingsFragment instance) {
    // The lookup happens per call, so each injected fragment gets whatever the provider returns at
    // that moment.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<LoginSettingsFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new LoginSettingsFragment_MembersInjector(sharedPrefsProvider);
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(LoginSettingsFragment instance,
      SharedPreferences sharedPrefs) {
    // Direct field access, so sharedPrefs must be visible from this package.
    instance.sharedPrefs = sharedPrefs;
  }
}
