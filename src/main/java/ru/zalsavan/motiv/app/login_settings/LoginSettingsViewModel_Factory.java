/*
 * Builds LoginSettingsViewModel instances from a repository and a SharedPreferences object. The
 * create method stores both providers, and get pulls one value from each and passes them to
 * newInstance, which calls the constructor. Code that already has both dependencies can call
 * newInstance directly and skip the providers.
 */
package ru.zalsavan.motiv.app.login_settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.login_settings.LoginSettingsRepository;

public final class LoginSettingsViewModel_Factory implements Factory<LoginSettingsViewModel> {
  /**
   * No qualifier appears on this preferences provider, unlike the fragment injectors.
   */
  private final Provider<LoginSettingsRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private LoginSettingsViewModel_Factory(Provider<LoginSettingsRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    // Both providers are only stored here, so neither dependency is resolved until get runs.
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public LoginSettingsViewModel get() {
    // Each call to get builds a new view model, and the repository is resolved before the
    // preferences.
    return newInstance(repositoryProvider.get(), sharedPrefsProvider.get());
  }

  public static LoginSettingsViewModel_Factory create(
      Provider<LoginSettingsRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new LoginSettingsViewModel_Factory(repositoryProvider, sharedPrefsProvider);
  }

  public static LoginSettingsViewModel newInstance(LoginSettingsRepository repository,
      SharedPreferences sharedPrefs) {
    // Uses no providers or caching, so two calls always return two distinct objects.
    return new LoginSettingsViewModel(repository, sharedPrefs);
  }
}
