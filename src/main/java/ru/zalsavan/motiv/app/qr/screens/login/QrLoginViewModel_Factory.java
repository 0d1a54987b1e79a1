/*
 * Builds QrLoginViewModel for Dagger from three providers: navigator, QR auth repository and
 * SavedStateHandle. The factory keeps only the providers. Each get call resolves all three and
 * passes them by position to newInstance, which calls the constructor.
 */
package ru.zalsavan.motiv.app.qr.screens.login;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepository;

public final class QrLoginViewModel_Factory implements Factory<QrLoginViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<QrAuthRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so callers obtain factories only through create.
   */
  private QrLoginViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<QrAuthRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QrLoginViewModel get() {
    // Arguments must stay in the constructor's order: navigator, repository, then state handle.
    // All three are fetched on every call, so each call returns a new view model.
    return newInstance(appNavigatorProvider.get(), repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static QrLoginViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider,
      Provider<QrAuthRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QrLoginViewModel_Factory(appNavigatorProvider, repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model without
   * providers.
   */
  public static QrLoginViewModel newInstance(AppNavigator appNavigator,
      QrAuthRepository repository, SavedStateHandle savedStateHandle) {
    return new QrLoginViewModel(appNavigator, repository, savedStateHandle);
  }
}
