/*
 * Builds OpeningWebResourcesViewModel instances for Dagger. create wraps four providers, and each
 * get() call pulls one value from every provider and passes them to newInstance, which calls the
 * view model constructor. The fields hold providers, not values, so whether two view models share
 * a dependency depends on how each provider is scoped.
 */
package ru.zalsavan.motiv.app.web_resources;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.web_resources.OpeningWebResourcesRepository;

public final class OpeningWebResourcesViewModel_Factory implements Factory<OpeningWebResourcesViewModel> {
  private final Provider<OpeningWebResourcesRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create.
   */
  private OpeningWebResourcesViewModel_Factory(
      Provider<OpeningWebResourcesRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OpeningWebResourcesViewModel get() {
    // Providers are queried in constructor argument order: repository, application, shared
    // preferences, saved state handle. Each call builds a new view model.
    return newInstance(repositoryProvider.get(), applicationProvider.get(), sharedPrefsProvider.get(), savedStateHandleProvider.get());
  }

  public static OpeningWebResourcesViewModel_Factory create(
      Provider<OpeningWebResourcesRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OpeningWebResourcesViewModel_Factory(repositoryProvider, applicationProvider, sharedPrefsProvider, savedStateHandleProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller holding the values can build the view model
   * without any providers.
   */
  public static OpeningWebResourcesViewModel newInstance(OpeningWebResourcesRepository repository,
      Application application, SharedPreferences sharedPrefs, SavedStateHandle savedStateHandle) {
    return new OpeningWebResourcesViewModel(repository, application, sharedPrefs, savedStateHandle);
  }
}
