/*
 * Builds AccountSwitcherViewModel instances for Dagger. create stores the two providers, and each
 * get call pulls a repository and SharedPreferences from them and passes both to newInstance. The
 * factory keeps no built view model, so whether view models share a repository depends on how the
 * providers are scoped.
 */
package ru.zalsavan.motiv.app.account;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.account.data.repository.AccountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSwitcherViewModel_Factory implements Factory<AccountSwitcherViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private AccountSwitcherViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public AccountSwitcherViewModel get() {
    // Both providers are queried on every call, in constructor-argument order.
    return newInstance(repositoryProvider.get(), sharedPrefsProvider.get());
  }

  public static AccountSwitcherViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new AccountSwitcherViewModel_Factory(repositoryProvider, sharedPrefsProvider);
  }

  // Static, so callers that already hold the dependencies can build the view model without
  // providers.
  public static AccountSwitcherViewModel newInstance(AccountRepository repository,
      SharedPreferences sharedPrefs) {
    return new AccountSwitcherViewModel(repository, sharedPrefs);
  }
}
