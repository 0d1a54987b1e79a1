/*
 * Fills the sharedPrefs field of a RebootTariffFragment. create wraps a SharedPreferences
 * provider. injectMembers reads one value from that provider on each call and hands it to
 * injectSharedPrefs.
 */
package ru.zalsavan.motiv.app.reboot_tariff;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class RebootTariffFragment_MembersInjector implements MembersInjector<RebootTariffFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private RebootTariffFragment_MembersInjector(
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(RebootTariffFragment instance) {
    // The provider is read again for every fragment instance, so scoping decides whether fragments
    // share one preferences object.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<RebootTariffFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new RebootTariffFragment_MembersInjector(sharedPrefsProvider);
  }

  /**
   * Writes the field directly, so sharedPrefs must be visible from this package. The qualifier
   * names which SharedPreferences binding is meant.
   */
  @AuthSharedPreferences
  public static void injectSharedPrefs(RebootTariffFragment instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
