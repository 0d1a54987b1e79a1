/*
 * Fills a ChangePassFragment's sharedPrefs field with the SharedPreferences binding qualified by
 * @AuthSharedPreferences. The create method wraps a provider in a new injector, and each
 * injectMembers call asks that provider for a value and passes it to the static injectSharedPrefs.
 */
package ru.zalsavan.motiv.app.fragments.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class ChangePassFragment_MembersInjector implements MembersInjector<ChangePassFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private ChangePassFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(ChangePassFragment instance) {
    // The provider is queried on every injection, so whether each fragment receives the same
    // preferences object depends on that provider.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<ChangePassFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ChangePassFragment_MembersInjector(sharedPrefsProvider);
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(ChangePassFragment instance, SharedPreferences sharedPrefs) {
    // This assignment is made from another class, so sharedPrefs must not be private in
    // ChangePassFragment.
    instance.sharedPrefs = sharedPrefs;
  }
}
