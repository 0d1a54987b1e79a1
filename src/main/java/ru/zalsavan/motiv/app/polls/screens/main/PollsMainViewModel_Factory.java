/*
 * Creates PollsMainViewModel objects from an AppNavigator provider. create stores the provider,
 * and get resolves it and hands the navigator to newInstance, which calls the constructor
 * directly.
 */
package ru.zalsavan.motiv.app.polls.screens.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollsMainViewModel_Factory implements Factory<PollsMainViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private PollsMainViewModel_Factory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public PollsMainViewModel get() {
    // Each call builds a new view model, and nothing in this class caches it.
    return newInstance(appNavigatorProvider.get());
  }

  public static PollsMainViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider) {
    return new PollsMainViewModel_Factory(appNavigatorProvider);
  }

  // The navigator is passed as given, with no null check.
  public static PollsMainViewModel newInstance(AppNavigator appNavigator) {
    return new PollsMainViewModel(appNavigator);
  }
}
