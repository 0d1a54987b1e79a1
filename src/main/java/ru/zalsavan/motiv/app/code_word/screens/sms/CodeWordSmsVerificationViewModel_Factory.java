/*
 * Builds CodeWordSmsVerificationViewModel objects for Dagger from five providers: the app
 * navigator, the two code-word use cases, shared preferences and a SavedStateHandle. create wraps
 * the providers once. Each get() then pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor with the arguments in the same order.
 * Providers are stored rather than their values, so the dependencies are resolved on each get()
 * call, not when the factory is built.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase;
import ru.zalsavan.motiv.app.code_word.usecases.VerifyCodeWordUseCase;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

public final class CodeWordSmsVerificationViewModel_Factory implements Factory<CodeWordSmsVerificationViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider;

  private final Provider<VerifyCodeWordUseCase> verifyCodeWordUseCaseProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so instances come only from create; the five providers are kept as
   * given and none is checked for null here.
   */
  private CodeWordSmsVerificationViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider,
      Provider<VerifyCodeWordUseCase> verifyCodeWordUseCaseProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.manageCodeWordUseCaseProvider = manageCodeWordUseCaseProvider;
    this.verifyCodeWordUseCaseProvider = verifyCodeWordUseCaseProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CodeWordSmsVerificationViewModel get() {
    // The providers are queried in constructor-parameter order, and each call builds a new view
    // model through newInstance, whatever the providers themselves return.
    return newInstance(appNavigatorProvider.get(), manageCodeWordUseCaseProvider.get(), verifyCodeWordUseCaseProvider.get(), sharedPrefsProvider.get(), savedStateHandleProvider.get());
  }

  public static CodeWordSmsVerificationViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider,
      Provider<VerifyCodeWordUseCase> verifyCodeWordUseCaseProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CodeWordSmsVerificationViewModel_Factory(appNavigatorProvider, manageCodeWordUseCaseProvider, verifyCodeWordUseCaseProvider, sharedPrefsProvider, savedStateHandleProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them unchanged to the constructor;
   * get() also goes through here, so both paths build the object the same way.
   */
  public static CodeWordSmsVerificationViewModel newInstance(AppNavigator appNavigator,
      ManageCodeWordUseCase manageCodeWordUseCase, VerifyCodeWordUseCase verifyCodeWordUseCase,
      SharedPreferences sharedPrefs, SavedStateHandle savedStateHandle) {
    return new CodeWordSmsVerificationViewModel(appNavigator, manageCodeWordUseCase, verifyCodeWordUseCase, sharedPrefs, savedStateHandle);
  }
}
