/*
 * Builds CashbackMainViewModel instances for Dagger by taking an AppNavigator from the provider
 * captured in create and passing it to the view model's constructor. Every get call asks the
 * provider again and constructs a new view model, so this factory caches nothing.
 */
package ru.zalsavan.motiv.app.cashback.screens.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

public final class CashbackMainViewModel_Factory implements Factory<CashbackMainViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private CashbackMainViewModel_Factory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public CashbackMainViewModel get() {
    return newInstance(appNavigatorProvider.get());
  }

  public static CashbackMainViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider) {
    return new CashbackMainViewModel_Factory(appNavigatorProvider);
  }

  public static CashbackMainViewModel newInstance(AppNavigator appNavigator) {
    return new CashbackMainViewModel(appNavigator);
  }
}
