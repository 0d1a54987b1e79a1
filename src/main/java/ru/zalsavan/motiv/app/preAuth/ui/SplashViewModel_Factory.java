/*
 * Builds SplashViewModel instances from a PreAuthRepository provider and a SharedPreferences
 * provider. create wraps both providers. Each get resolves both in constructor order and passes
 * them to newInstance, which calls the constructor.
 */
package ru.zalsavan.motiv.app.preAuth.ui;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.pre_auth.PreAuthRepository;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<PreAuthRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  /**
   * Private, so instances come only from create; both providers stay unresolved until get runs.
   */
  private SplashViewModel_Factory(Provider<PreAuthRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(repositoryProvider.get(), sharedPrefsProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<PreAuthRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new SplashViewModel_Factory(repositoryProvider, sharedPrefsProvider);
  }

  /**
   * Static, so code that already holds a repository and preferences can build the view model
   * without providers.
   */
  public static SplashViewModel newInstance(PreAuthRepository repository,
      SharedPreferences sharedPrefs) {
    return new SplashViewModel(repository, sharedPrefs);
  }
}
