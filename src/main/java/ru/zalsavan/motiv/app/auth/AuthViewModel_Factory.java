/*
 * Builds AuthViewModel from three providers: a MainAuthRepository, a ConnectivityRepository and a
 * SharedPreferences. Callers obtain the factory through create(). Each get() call resolves all
 * three providers in constructor order and passes them to newInstance(), which calls the
 * AuthViewModel constructor.
 */
package ru.zalsavan.motiv.app.auth;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository;
import ru.zalsavan.motiv.app.repository.main_auth.MainAuthRepository;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<MainAuthRepository> repositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private AuthViewModel_Factory(Provider<MainAuthRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public AuthViewModel get() {
    // Every call resolves all three providers again, so each new view model receives the
    // providers' current values. The argument order must match AuthViewModel's constructor.
    return newInstance(repositoryProvider.get(), connectivityRepositoryProvider.get(), sharedPrefsProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<MainAuthRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new AuthViewModel_Factory(repositoryProvider, connectivityRepositoryProvider, sharedPrefsProvider);
  }

  /**
   * Constructs the view model directly from supplied values without using any provider.
   */
  public static AuthViewModel newInstance(MainAuthRepository repository,
      ConnectivityRepository connectivityRepository, SharedPreferences sharedPrefs) {
    return new AuthViewModel(repository, connectivityRepository, sharedPrefs);
  }
}
