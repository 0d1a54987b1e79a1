/*
 * Fills the sharedPrefs field of a MyTariffAboutDialog: injectMembers resolves a SharedPreferences
 * from the stored provider and hands it to the static injectSharedPrefs, which assigns it
 * directly.
 */
package ru.zalsavan.motiv.app.dialogs;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class MyTariffAboutDialog_MembersInjector implements MembersInjector<MyTariffAboutDialog> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private MyTariffAboutDialog_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<MyTariffAboutDialog> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new MyTariffAboutDialog_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(MyTariffAboutDialog instance) {
    // The provider is queried on every injection, so injecting the same dialog twice overwrites
    // sharedPrefs with whatever the provider returns at that time.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(MyTariffAboutDialog instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
