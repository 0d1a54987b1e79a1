/*
 * Builds QrMainViewModel instances for Dagger. The factory stores only an AppNavigator provider,
 * and each get call fetches a navigator from it and passes it to the constructor.
 */
package ru.zalsavan.motiv.app.qr.screens.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

public final class QrMainViewModel_Factory implements Factory<QrMainViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private QrMainViewModel_Factory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public QrMainViewModel get() {
    // Each call builds a new view model; whether the navigator is shared depends on what the
    // provider returns.
    return newInstance(appNavigatorProvider.get());
  }

  public static QrMainViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider) {
    return new QrMainViewModel_Factory(appNavigatorProvider);
  }

  /**
   * Static, so a caller with a ready AppNavigator can skip the provider.
   */
  public static QrMainViewModel newInstance(AppNavigator appNavigator) {
    return new QrMainViewModel(appNavigator);
  }
}
