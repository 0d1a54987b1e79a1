/*
 * Dagger uses this class to fill AutopaymentFragment's field. The component builds it once through
 * create with a provider. On every injection it asks that provider for a SharedPreferences and
 * assigns it through the static setter, which component code may also call directly.
 */
package ru.zalsavan.motiv.app.autopayment;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

/**
 * Sets AutopaymentFragment's sharedPrefs field from the provider marked by the AuthSharedPreferences
 * qualifier.
 */
public final class AutopaymentFragment_MembersInjector implements MembersInjector<AutopaymentFragment> {
  /**
   * Holds the provider rather than a value, so the lookup is deferred until injectMembers runs.
   */
  private final Provider<SharedPreferences> sharedPrefsProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private AutopaymentFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(AutopaymentFragment instance) {
    // Asks the provider on each call, so a second injection may assign a different instance.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * The component calls this once, passing the provider bound under the qualifier.
   */
  public static MembersInjector<AutopaymentFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new AutopaymentFragment_MembersInjector(sharedPrefsProvider);
  }

  /**
   * The qualifier picks which SharedPreferences binding fills the field; it writes straight to a
   * non-private field.
   */
  @AuthSharedPreferences
  public static void injectSharedPrefs(AutopaymentFragment instance, SharedPreferences sharedPrefs) {
    // Overwrites any earlier value. Being static, it can set the field without an injector
    // instance.
    instance.sharedPrefs = sharedPrefs;
  }
}
