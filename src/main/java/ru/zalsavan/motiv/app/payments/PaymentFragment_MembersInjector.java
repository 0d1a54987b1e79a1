/*
 * Fills the sharedPrefs field of a PaymentFragment after the fragment is constructed. create wraps
 * a SharedPreferences provider, and injectMembers fetches one value from it and assigns it through
 * injectSharedPrefs.
 */
package ru.zalsavan.motiv.app.payments;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private PaymentFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new PaymentFragment_MembersInjector(sharedPrefsProvider);
  }

  /**
   * The AuthSharedPreferences qualifier marks which SharedPreferences binding this field expects.
   * The field is assigned directly from this class, so it cannot be private.
   */
  @AuthSharedPreferences
  public static void injectSharedPrefs(PaymentFragment instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
