/*
 * Builds a SpecialOfferMainViewModel, passing it an AppNavigator taken from a provider on each get
 * call.
 */
package ru.zalsavan.motiv.app.special_offer.screens.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

public final class SpecialOfferMainViewModel_Factory implements Factory<SpecialOfferMainViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private SpecialOfferMainViewModel_Factory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public SpecialOfferMainViewModel get() {
    // The navigator is fetched again on every call rather than cached in this factory.
    return newInstance(appNavigatorProvider.get());
  }

  public static SpecialOfferMainViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new SpecialOfferMainViewModel_Factory(appNavigatorProvider);
  }

  /**
   * Constructs the view model directly for callers that already hold a navigator.
   */
  public static SpecialOfferMainViewModel newInstance(AppNavigator appNavigator) {
    return new SpecialOfferMainViewModel(appNavigator);
  }
}
