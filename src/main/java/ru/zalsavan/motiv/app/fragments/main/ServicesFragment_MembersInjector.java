/*
 * Injects the SharedPreferences qualified by @AuthSharedPreferences into a ServicesFragment's
 * sharedPrefs field. The create method builds an injector around the provider, and each
 * injectMembers call gets one value and passes it to the static injectSharedPrefs.
 */
package ru.zalsavan.motiv.app.fragments.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private ServicesFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // Each call performs its own provider lookup, so injecting a second fragment fetches again.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ServicesFragment_MembersInjector(sharedPrefsProvider);
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(ServicesFragment instance, SharedPreferences sharedPrefs) {
    // The field is assigned directly and must not be private.
    instance.sharedPrefs = sharedPrefs;
  }
}
