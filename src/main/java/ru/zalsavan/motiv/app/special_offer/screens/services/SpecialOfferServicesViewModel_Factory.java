/*
 * Builds SpecialOfferServicesViewModel instances from five providers: a navigator, a
 * SavedStateHandle, SharedPreferences, and the banner-path and offer-services use cases. The
 * constructor is private, so create() is the only way to get a factory. get() then pulls a value
 * from every provider and passes them through newInstance to the view model's constructor.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferBannerPathUseCase;
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferServicesUseCase;

public final class SpecialOfferServicesViewModel_Factory implements Factory<SpecialOfferServicesViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOfferBannerPathUseCase> getOfferBannerPathUseCaseProvider;

  private final Provider<GetOfferServicesUseCase> getOfferServicesUseCaseProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  private SpecialOfferServicesViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetOfferBannerPathUseCase> getOfferBannerPathUseCaseProvider,
      Provider<GetOfferServicesUseCase> getOfferServicesUseCaseProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOfferBannerPathUseCaseProvider = getOfferBannerPathUseCaseProvider;
    this.getOfferServicesUseCaseProvider = getOfferServicesUseCaseProvider;
  }

  @Override
  public SpecialOfferServicesViewModel get() {
    // Each call asks every provider again and returns a new view model. The argument order must
    // match the constructor. Adding a dependency means changing the fields, the constructor,
    // create(), this call and newInstance together.
    return newInstance(appNavigatorProvider.get(), savedStateHandleProvider.get(), sharedPreferencesProvider.get(), getOfferBannerPathUseCaseProvider.get(), getOfferServicesUseCaseProvider.get());
  }

  public static SpecialOfferServicesViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetOfferBannerPathUseCase> getOfferBannerPathUseCaseProvider,
      Provider<GetOfferServicesUseCase> getOfferServicesUseCaseProvider) {
    return new SpecialOfferServicesViewModel_Factory(appNavigatorProvider, savedStateHandleProvider, sharedPreferencesProvider, getOfferBannerPathUseCaseProvider, getOfferServicesUseCaseProvider);
  }

  /**
   * Takes already-resolved values in the same order as get() passes them: navigator, saved state,
   * preferences, banner-path use case, services use case.
   */
  public static SpecialOfferServicesViewModel newInstance(AppNavigator appNavigator,
      SavedStateHandle savedStateHandle, SharedPreferences sharedPreferences,
      GetOfferBannerPathUseCase getOfferBannerPathUseCase,
      GetOfferServicesUseCase getOfferServicesUseCase) {
    return new SpecialOfferServicesViewModel(appNavigator, savedStateHandle, sharedPreferences, getOfferBannerPathUseCase, getOfferServicesUseCase);
  }
}
