/*
 * Fills SplashScreen's sharedPrefs field from a SharedPreferences provider. injectMembers resolves
 * the provider once per call and passes the value to the static injectSharedPrefs, which writes
 * the field directly.
 */
package ru.zalsavan.motiv.app.preAuth.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private SplashScreen_MembersInjector(
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<SplashScreen> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new SplashScreen_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * The AuthSharedPreferences qualifier marks which SharedPreferences binding this field takes.
   * The direct write works only while sharedPrefs stays visible to this package.
   */
  @AuthSharedPreferences
  public static void injectSharedPrefs(SplashScreen instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
