/*
 * Injects the SharedPreferences qualified by @AuthSharedPreferences into a
 * ConnectNewMyTariffFragment. The create method stores the provider in a new injector, and
 * injectMembers pulls one value per call and hands it to the static injectSharedPrefs. That static
 * method can also be used without an injector when the preferences object is already in hand.
 */
package ru.zalsavan.motiv.app.fragments.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class ConnectNewMyTariffFragment_MembersInjector implements MembersInjector<ConnectNewMyTariffFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private ConnectNewMyTariffFragment_MembersInjector(
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(ConnectNewMyTariffFragment instance) {
    // The value is fetched at injection time, not when the injector is built.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<ConnectNewMyTariffFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ConnectNewMyTariffFragment_MembersInjector(sharedPrefsProvider);
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(ConnectNewMyTariffFragment instance,
      SharedPreferences sharedPrefs) {
    // This is a direct field write, so sharedPrefs cannot be private in
    // ConnectNewMyTariffFragment.
    instance.sharedPrefs = sharedPrefs;
  }
}
