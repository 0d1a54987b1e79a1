/*
 * Sets a ReplenishFragment's sharedPrefs field from a provider of SharedPreferences qualified by
 * @AuthSharedPreferences. The create method keeps the provider, and each injectMembers call
 * fetches one value and passes it to the static injectSharedPrefs. The members appear in a
 * different order here than in the sibling injectors, but each does the same job.
 */
package ru.zalsavan.motiv.app.fragments.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class ReplenishFragment_MembersInjector implements MembersInjector<ReplenishFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private ReplenishFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<ReplenishFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ReplenishFragment_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(ReplenishFragment instance) {
    // The provider is asked anew on each call rather than once in the constructor.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(ReplenishFragment instance,
      SharedPreferences sharedPrefs) {
    // A direct assignment from this class, so sharedPrefs must remain accessible to it.
    instance.sharedPrefs = sharedPrefs;
  }
}
