/*
 * Builds a SpecialOfferServicesDetailViewModel from three dependencies, a navigator, a saved-state
 * handle and the offer-activation use case, each drawn from its own provider whenever get is
 * called. create wraps the providers, and newInstance does the construction for both paths.
 */
package ru.zalsavan.motiv.app.special_offer.screens.service;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.special_offer.usecases.ActivateOfferServiceUseCase;

public final class SpecialOfferServicesDetailViewModel_Factory implements Factory<SpecialOfferServicesDetailViewModel> {
  /**
   * Provider for the navigator passed first to the view model.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Provider for the use case passed last to the view model.
   */
  private final Provider<ActivateOfferServiceUseCase> activateOfferServiceUseCaseProvider;

  /**
   * Private; instances are made only through create.
   */
  private SpecialOfferServicesDetailViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActivateOfferServiceUseCase> activateOfferServiceUseCaseProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activateOfferServiceUseCaseProvider = activateOfferServiceUseCaseProvider;
  }

  @Override
  public SpecialOfferServicesDetailViewModel get() {
    // Queries the three providers in argument order, navigator, handle, then use case, so a fresh
    // set of dependencies is requested on each call.
    return newInstance(appNavigatorProvider.get(), savedStateHandleProvider.get(), activateOfferServiceUseCaseProvider.get());
  }

  public static SpecialOfferServicesDetailViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActivateOfferServiceUseCase> activateOfferServiceUseCaseProvider) {
    return new SpecialOfferServicesDetailViewModel_Factory(appNavigatorProvider, savedStateHandleProvider, activateOfferServiceUseCaseProvider);
  }

  public static SpecialOfferServicesDetailViewModel newInstance(AppNavigator appNavigator,
      SavedStateHandle savedStateHandle, ActivateOfferServiceUseCase activateOfferServiceUseCase) {
    // Argument order here must match the view model constructor, since the three parameters have
    // different types and any mismatch fails compilation.
    return new SpecialOfferServicesDetailViewModel(appNavigator, savedStateHandle, activateOfferServiceUseCase);
  }
}
