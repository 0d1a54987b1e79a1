/*
 * Fills a CostsAndReplenishment's sharedPrefs field with the SharedPreferences qualified by
 * @AuthSharedPreferences. The create method wraps the provider, and each injectMembers call takes
 * one value from it and forwards it to the static injectSharedPrefs, which performs the plain
 * field write.
 */
package ru.zalsavan.motiv.app.fragments.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class CostsAndReplenishment_MembersInjector implements MembersInjector<CostsAndReplenishment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private CostsAndReplenishment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(CostsAndReplenishment instance) {
    // One provider lookup happens per injected fragment instance.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<CostsAndReplenishment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new CostsAndReplenishment_MembersInjector(sharedPrefsProvider);
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(CostsAndReplenishment instance,
      SharedPreferences sharedPrefs) {
    // This works only while the field is non-private and declared with a type that
    // SharedPreferences can be assigned to.
    instance.sharedPrefs = sharedPrefs;
  }
}
