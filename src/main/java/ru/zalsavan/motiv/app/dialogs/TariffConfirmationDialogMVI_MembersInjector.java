/*
 * Injects a SharedPreferences into the sharedPrefs field of a TariffConfirmationDialogMVI;
 * injectMembers resolves the stored provider and passes the result to injectSharedPrefs for a
 * plain field assignment.
 */
package ru.zalsavan.motiv.app.dialogs;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class TariffConfirmationDialogMVI_MembersInjector implements MembersInjector<TariffConfirmationDialogMVI> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private TariffConfirmationDialogMVI_MembersInjector(
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<TariffConfirmationDialogMVI> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new TariffConfirmationDialogMVI_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(TariffConfirmationDialogMVI instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * The direct assignment requires sharedPrefs to be non-private and reachable from this package;
   * no null check is made on the value.
   */
  @AuthSharedPreferences
  public static void injectSharedPrefs(TariffConfirmationDialogMVI instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
