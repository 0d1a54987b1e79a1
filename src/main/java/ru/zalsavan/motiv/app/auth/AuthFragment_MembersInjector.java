/*
 * Fills AuthFragment's sharedPrefs field with a SharedPreferences value resolved from a provider.
 * That value is qualified by AuthSharedPreferences, which keeps it apart from other
 * SharedPreferences bindings.
 */
package ru.zalsavan.motiv.app.auth;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private AuthFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // Resolves the provider once for each injected fragment and then assigns the result.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<AuthFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new AuthFragment_MembersInjector(sharedPrefsProvider);
  }

  /**
   * Writes the field directly, so AuthFragment.sharedPrefs must be visible within this package.
   * The qualifier selects the AuthSharedPreferences binding.
   */
  @AuthSharedPreferences
  public static void injectSharedPrefs(AuthFragment instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
