/*
 * Builds SmsConfirmationViewModel instances from four providers: a navigator, two phone-number use
 * cases and a SavedStateHandle. Callers obtain the factory through create(), and each get() call
 * resolves every provider and hands the results to newInstance(), which calls the view model
 * constructor.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.add_number.usecases.AddPhoneNumberUseCase;
import ru.zalsavan.motiv.app.add_number.usecases.SendVerificationCodeUseCase;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

public final class SmsConfirmationViewModel_Factory implements Factory<SmsConfirmationViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SendVerificationCodeUseCase> sendVerificationCodeUseCaseProvider;

  private final Provider<AddPhoneNumberUseCase> addPhoneNumberUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create() is the only way to obtain a factory. The four providers are stored
   * unchanged and are only resolved later, inside get().
   */
  private SmsConfirmationViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<SendVerificationCodeUseCase> sendVerificationCodeUseCaseProvider,
      Provider<AddPhoneNumberUseCase> addPhoneNumberUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sendVerificationCodeUseCaseProvider = sendVerificationCodeUseCaseProvider;
    this.addPhoneNumberUseCaseProvider = addPhoneNumberUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SmsConfirmationViewModel get() {
    // Each call asks every provider again, so whether two view models share a dependency depends
    // on how each provider scopes its value. The argument order must match the view model
    // constructor's parameter order.
    return newInstance(appNavigatorProvider.get(), sendVerificationCodeUseCaseProvider.get(), addPhoneNumberUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SmsConfirmationViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<SendVerificationCodeUseCase> sendVerificationCodeUseCaseProvider,
      Provider<AddPhoneNumberUseCase> addPhoneNumberUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SmsConfirmationViewModel_Factory(appNavigatorProvider, sendVerificationCodeUseCaseProvider, addPhoneNumberUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from ready-made values without touching any provider, so it can
   * also be called with hand-built arguments.
   */
  public static SmsConfirmationViewModel newInstance(AppNavigator appNavigator,
      SendVerificationCodeUseCase sendVerificationCodeUseCase, AddPhoneNumberUseCase addPhoneNumberUseCase,
      SavedStateHandle savedStateHandle) {
    return new SmsConfirmationViewModel(appNavigator, sendVerificationCodeUseCase, addPhoneNumberUseCase, savedStateHandle);
  }
}
