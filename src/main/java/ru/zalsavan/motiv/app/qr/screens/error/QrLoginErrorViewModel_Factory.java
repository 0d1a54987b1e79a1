/*
 * Builds QrLoginErrorViewModel instances for Dagger. The factory holds only an AppNavigator
 * provider, and each get call asks that provider for a value and passes it to the constructor.
 */
package ru.zalsavan.motiv.app.qr.screens.error;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

public final class QrLoginErrorViewModel_Factory implements Factory<QrLoginErrorViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private QrLoginErrorViewModel_Factory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public QrLoginErrorViewModel get() {
    // A new view model is built on every call, so whether it shares a navigator depends on what
    // the provider returns.
    return newInstance(appNavigatorProvider.get());
  }

  public static QrLoginErrorViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider) {
    return new QrLoginErrorViewModel_Factory(appNavigatorProvider);
  }

  /**
   * Static, so a caller that already holds an AppNavigator can skip the provider.
   */
  public static QrLoginErrorViewModel newInstance(AppNavigator appNavigator) {
    return new QrLoginErrorViewModel(appNavigator);
  }
}
