/*
 * Builds PollsDetailViewModel objects from five providers: navigator, bad-word check, poll
 * sending, SavedStateHandle and SharedPreferences. create stores all five through the private
 * constructor. get resolves them in one fixed order and passes the values to newInstance, which
 * calls the constructor with the same argument order.
 */
package ru.zalsavan.motiv.app.polls.screens.poll;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.polls.usecases.SendPollUseCase;
import ru.zalsavan.motiv.app.reusable.CheckBadWordUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollsDetailViewModel_Factory implements Factory<PollsDetailViewModel> {
  // All five providers are stored as given, so a null provider fails only when get tries to
  // resolve it.
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<CheckBadWordUseCase> checkBadWordUseCaseProvider;

  private final Provider<SendPollUseCase> sendPollUseCaseProvider;

  // The SavedStateHandle is resolved on each get call, so each new view model receives whatever
  // handle the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PollsDetailViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<CheckBadWordUseCase> checkBadWordUseCaseProvider,
      Provider<SendPollUseCase> sendPollUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.checkBadWordUseCaseProvider = checkBadWordUseCaseProvider;
    this.sendPollUseCaseProvider = sendPollUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PollsDetailViewModel get() {
    // Providers are resolved left to right in constructor-parameter order. If one throws, the
    // later providers are not called and no view model is made.
    return newInstance(appNavigatorProvider.get(), checkBadWordUseCaseProvider.get(), sendPollUseCaseProvider.get(), savedStateHandleProvider.get(), sharedPreferencesProvider.get());
  }

  // The parameter order here must match the private constructor, newInstance and the
  // PollsDetailViewModel constructor. Reordering one of them means changing all of them, or values
  // land in the wrong fields.
  public static PollsDetailViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider, Provider<CheckBadWordUseCase> checkBadWordUseCaseProvider,
      Provider<SendPollUseCase> sendPollUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PollsDetailViewModel_Factory(appNavigatorProvider, checkBadWordUseCaseProvider, sendPollUseCaseProvider, savedStateHandleProvider, sharedPreferencesProvider);
  }

  public static PollsDetailViewModel newInstance(AppNavigator appNavigator,
      CheckBadWordUseCase checkBadWordUseCase, SendPollUseCase sendPollUseCase,
      SavedStateHandle savedStateHandle, SharedPreferences sharedPreferences) {
    // All five values go straight to the constructor without any checks or changes.
    return new PollsDetailViewModel(appNavigator, checkBadWordUseCase, sendPollUseCase, savedStateHandle, sharedPreferences);
  }
}
