/*
 * Builds NumberMainViewModel instances from a single AppNavigator provider. create stores the
 * provider, and each get fetches a navigator from it and passes it to newInstance. Every call
 * constructs a new view model, because nothing is cached here.
 */
package ru.zalsavan.motiv.app.add_number.screens.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NumberMainViewModel_Factory implements Factory<NumberMainViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private NumberMainViewModel_Factory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public NumberMainViewModel get() {
    // The navigator comes from the provider on each call, so its sharing follows the provider's
    // scope.
    return newInstance(appNavigatorProvider.get());
  }

  public static NumberMainViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider) {
    return new NumberMainViewModel_Factory(appNavigatorProvider);
  }

  public static NumberMainViewModel newInstance(AppNavigator appNavigator) {
    return new NumberMainViewModel(appNavigator);
  }
}
