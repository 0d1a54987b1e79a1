/*
 * Fills two fields of an existing ChatFragment: an IPririNor from one provider and a
 * SharedPreferences from another. injectMembers fetches both values and passes them to static
 * setters, which assign the fields directly. Those fields must therefore be reachable from this
 * package.
 */
package ru.zalsavan.motiv.app.chat;

import android.content.SharedPreferences;

import com.pririnor.pririnor_sdk.IPririNor;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.di.AuthSharedPreferences;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<IPririNor> c2dProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private ChatFragment_MembersInjector(Provider<IPririNor> c2dProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.c2dProvider = c2dProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Values are requested from the providers on every injection, not once at construction, so
    // reinjecting a fragment replaces both fields.
    injectC2d(instance, c2dProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<ChatFragment> create(Provider<IPririNor> c2dProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ChatFragment_MembersInjector(c2dProvider, sharedPrefsProvider);
  }

  /**
   * This setter can be called on its own to set only this field, without touching sharedPrefs.
   */
  public static void injectC2d(ChatFragment instance, IPririNor c2d) {
    instance.c2d = c2d;
  }

  @AuthSharedPreferences
  public static void injectSharedPrefs(ChatFragment instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
