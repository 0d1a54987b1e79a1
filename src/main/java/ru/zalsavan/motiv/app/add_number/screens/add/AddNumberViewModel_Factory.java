/*
 * Creates AddNumberViewModel objects from four providers: the app navigator, the add-phone-number
 * use case, the Application and a SavedStateHandle. create captures the providers. Every get asks
 * each provider for a value and passes the values in that order to newInstance, which invokes the
 * view model's constructor. The factory keeps no built view model, so each get returns a new one.
 */
package ru.zalsavan.motiv.app.add_number.screens.add;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.add_number.usecases.AddPhoneNumberUseCase;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNumberViewModel_Factory implements Factory<AddNumberViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AddPhoneNumberUseCase> addPhoneNumberUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddNumberViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<AddPhoneNumberUseCase> addPhoneNumberUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.addPhoneNumberUseCaseProvider = addPhoneNumberUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddNumberViewModel get() {
    // All four providers are resolved on every call before construction. A provider that throws
    // stops the view model from being created.
    return newInstance(appNavigatorProvider.get(), addPhoneNumberUseCaseProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static AddNumberViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider,
      Provider<AddPhoneNumberUseCase> addPhoneNumberUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddNumberViewModel_Factory(appNavigatorProvider, addPhoneNumberUseCaseProvider, applicationProvider, savedStateHandleProvider);
  }

  // Lets callers that hold concrete dependencies build the view model directly. The parameter
  // order mirrors the view model's constructor.
  public static AddNumberViewModel newInstance(AppNavigator appNavigator,
      AddPhoneNumberUseCase addPhoneNumberUseCase, Application application,
      SavedStateHandle savedStateHandle) {
    return new AddNumberViewModel(appNavigator, addPhoneNumberUseCase, application, savedStateHandle);
  }
}
