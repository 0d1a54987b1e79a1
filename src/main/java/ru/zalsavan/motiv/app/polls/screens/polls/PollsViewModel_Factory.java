/*
 * Builds PollsViewModel instances for Dagger from four providers: the navigator, shared
 * preferences, the banner-path use case and the polls use case. Callers get the factory through
 * create. Each get call resolves every provider and passes the results to newInstance, which calls
 * the view model constructor directly.
 */
package ru.zalsavan.motiv.app.polls.screens.polls;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.polls.usecases.GetBannerPathUseCase;
import ru.zalsavan.motiv.app.polls.usecases.GetPollsUseCase;

public final class PollsViewModel_Factory implements Factory<PollsViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetBannerPathUseCase> getBannerPathUseCaseProvider;

  private final Provider<GetPollsUseCase> getPollsUseCaseProvider;

  /**
   * Private, so instances come only from create; the providers are stored unresolved until get
   * runs.
   */
  private PollsViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBannerPathUseCase> getBannerPathUseCaseProvider,
      Provider<GetPollsUseCase> getPollsUseCaseProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getBannerPathUseCaseProvider = getBannerPathUseCaseProvider;
    this.getPollsUseCaseProvider = getPollsUseCaseProvider;
  }

  @Override
  public PollsViewModel get() {
    // Providers are resolved in the constructor's argument order; whether a call returns a shared
    // or a new dependency depends on how that provider is scoped.
    return newInstance(appNavigatorProvider.get(), sharedPreferencesProvider.get(), getBannerPathUseCaseProvider.get(), getPollsUseCaseProvider.get());
  }

  public static PollsViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetBannerPathUseCase> getBannerPathUseCaseProvider,
      Provider<GetPollsUseCase> getPollsUseCaseProvider) {
    return new PollsViewModel_Factory(appNavigatorProvider, sharedPreferencesProvider, getBannerPathUseCaseProvider, getPollsUseCaseProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without any
   * providers.
   */
  public static PollsViewModel newInstance(AppNavigator appNavigator,
      SharedPreferences sharedPreferences, GetBannerPathUseCase getBannerPathUseCase,
      GetPollsUseCase getPollsUseCase) {
    return new PollsViewModel(appNavigator, sharedPreferences, getBannerPathUseCase, getPollsUseCase);
  }
}
