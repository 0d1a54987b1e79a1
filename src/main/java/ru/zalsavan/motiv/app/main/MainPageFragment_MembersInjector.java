/*
 * Sets a MainPageFragment's sharedPrefs field from a SharedPreferences provider. create wraps the
 * provider, and injectMembers takes one instance per call and passes it to the static setter,
 * which callers may also call directly.
 */
package ru.zalsavan.motiv.app.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private MainPageFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(MainPageFragment instance) {
    // get() runs on every injection, so any reuse of one instance is up to the provider.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<MainPageFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new MainPageFragment_MembersInjector(sharedPrefsProvider);
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(MainPageFragment instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
