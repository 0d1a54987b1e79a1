/*
 * Produces AccountRepository instances from four providers: an API service, a word-checking
 * service, SharedPreferences and a Context. create stores the providers. Each get resolves all
 * four again and hands them to newInstance, which calls the repository constructor. Nothing is
 * cached here, so every get returns a new repository; any sharing must come from the scope the
 * caller applies around this factory.
 */
package ru.zalsavan.motiv.app.account.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.CheckBadWordService;
import ru.zalsavan.motiv.app.api.SubscriberServices;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<SubscriberServices> apiServiceProvider;

  private final Provider<CheckBadWordService> checkBadWordProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<Context> contextProvider;

  private AccountRepository_Factory(Provider<SubscriberServices> apiServiceProvider,
      Provider<CheckBadWordService> checkBadWordProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.checkBadWordProvider = checkBadWordProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountRepository get() {
    // Resolves the four providers in constructor order. If any provider throws, no repository is
    // built.
    return newInstance(apiServiceProvider.get(), checkBadWordProvider.get(), sharedPrefsProvider.get(), contextProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<SubscriberServices> apiServiceProvider,
      Provider<CheckBadWordService> checkBadWordProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Context> contextProvider) {
    return new AccountRepository_Factory(apiServiceProvider, checkBadWordProvider, sharedPrefsProvider, contextProvider);
  }

  // Static entry point that also works with ready-made dependencies and skips the providers.
  public static AccountRepository newInstance(SubscriberServices apiService,
      CheckBadWordService checkBadWord, SharedPreferences sharedPrefs, Context context) {
    return new AccountRepository(apiService, checkBadWord, sharedPrefs, context);
  }
}
