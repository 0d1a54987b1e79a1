/*
 * Fills a SettingsFragment from two providers held by the injector that create builds. Each
 * injectMembers call fetches one value from each provider and writes it through a matching static
 * method. The two static methods can also be called on their own when both values are already
 * available.
 */
package ru.zalsavan.motiv.app.fragments.main;

import android.content.SharedPreferences;

import com.pririnor.pririnor_sdk.IPririNor;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

/**
 * Fills two fields of a SettingsFragment: the IPririNor client and the auth SharedPreferences.
 * Both fields must stay non-private.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<IPririNor> c2dProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private SettingsFragment_MembersInjector(Provider<IPririNor> c2dProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.c2dProvider = c2dProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The c2d value is fetched and set before sharedPrefs, so if this get() throws, sharedPrefs is
    // left unset on the fragment.
    injectC2d(instance, c2dProvider.get());
    // The preferences are fetched only after c2d has been assigned; moving this line above the
    // previous one changes which field stays empty on a failure.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<SettingsFragment> create(Provider<IPririNor> c2dProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new SettingsFragment_MembersInjector(c2dProvider, sharedPrefsProvider);
  }

  /**
   * No qualifier here, so the unqualified IPririNor binding is used.
   */
  public static void injectC2d(SettingsFragment instance, IPririNor c2d) {
    // Assigns the field directly, so a SettingsFragment given a null c2d keeps that null.
    instance.c2d = c2d;
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(SettingsFragment instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
