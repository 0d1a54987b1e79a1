/*
 * Builds QrScannerViewModel objects for dependency injection. The factory holds one Provider for
 * each of the five constructor arguments. On each get() it asks every provider for a value and
 * passes them, in a fixed order, to newInstance, which calls the constructor. The constructor is
 * private, so create is the only way to get a factory. newInstance can also be called directly
 * with ready-made values, which skips the providers.
 */
package ru.zalsavan.motiv.app.qr.screens.scan;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepository;

public final class QrScannerViewModel_Factory implements Factory<QrScannerViewModel> {
  /**
   * None of the providers is read when the factory is built; they are read only inside get(), once
   * per call.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<QrAuthRepository> qrAuthRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private QrScannerViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<QrAuthRepository> qrAuthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.qrAuthRepositoryProvider = qrAuthRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QrScannerViewModel get() {
    // Providers are read left to right, from navigator to saved state, and this order must match
    // the QrScannerViewModel constructor. Each call returns a new view model, and the factory
    // caches nothing. Whether the values are shared between calls depends on how each provider is
    // scoped.
    return newInstance(appNavigatorProvider.get(), qrAuthRepositoryProvider.get(), applicationProvider.get(), sharedPrefsProvider.get(), savedStateHandleProvider.get());
  }

  public static QrScannerViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<QrAuthRepository> qrAuthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only stores the providers and reads none of them, so a provider whose binding is not yet
    // ready is not touched here.
    return new QrScannerViewModel_Factory(appNavigatorProvider, qrAuthRepositoryProvider, applicationProvider, sharedPrefsProvider, savedStateHandleProvider);
  }

  public static QrScannerViewModel newInstance(AppNavigator appNavigator,
      QrAuthRepository qrAuthRepository, Application application,
      SharedPreferences sharedPrefs, SavedStateHandle savedStateHandle) {
    // Passes the arguments straight to the constructor, with no null checks at this level.
    return new QrScannerViewModel(appNavigator, qrAuthRepository, application, sharedPrefs, savedStateHandle);
  }
}
