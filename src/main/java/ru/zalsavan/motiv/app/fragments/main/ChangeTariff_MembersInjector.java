/*
 * Sets the sharedPrefs field of a ChangeTariff to the SharedPreferences qualified by
 * @AuthSharedPreferences. The create method keeps the provider, and each injectMembers call
 * fetches one value from it and passes that value to the static injectSharedPrefs.
 */
package ru.zalsavan.motiv.app.fragments.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class ChangeTariff_MembersInjector implements MembersInjector<ChangeTariff> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private ChangeTariff_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(ChangeTariff instance) {
    // A fresh get() is made per call; repeating injection on the same fragment simply overwrites
    // the field.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<ChangeTariff> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ChangeTariff_MembersInjector(sharedPrefsProvider);
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(ChangeTariff instance, SharedPreferences sharedPrefs) {
    // The field is written directly, so it must stay visible to this class.
    instance.sharedPrefs = sharedPrefs;
  }
}
