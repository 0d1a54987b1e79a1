/*
 * Builds CashbackFAQViewModel objects for injection from four providers: navigation, a
 * SavedStateHandle, shared preferences and the FAQ-list use case. create stores them, and get
 * resolves each one at call time in constructor order and passes the results through newInstance
 * to the constructor.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.cashback.usecases.GetFAQListUseCase;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashbackFAQViewModel_Factory implements Factory<CashbackFAQViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  // Resolved on each get like the others, so the view model receives whatever handle this provider
  // returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetFAQListUseCase> getFAQListUseCaseProvider;

  private CashbackFAQViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetFAQListUseCase> getFAQListUseCaseProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getFAQListUseCaseProvider = getFAQListUseCaseProvider;
  }

  @Override
  public CashbackFAQViewModel get() {
    // Returns a new CashbackFAQViewModel on each call. If any provider throws, the later ones are
    // not asked and no instance is made.
    return newInstance(appNavigatorProvider.get(), savedStateHandleProvider.get(), sharedPreferencesProvider.get(), getFAQListUseCaseProvider.get());
  }

  public static CashbackFAQViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetFAQListUseCase> getFAQListUseCaseProvider) {
    return new CashbackFAQViewModel_Factory(appNavigatorProvider, savedStateHandleProvider, sharedPreferencesProvider, getFAQListUseCaseProvider);
  }

  // Direct construction path for callers that already hold all four dependencies.
  public static CashbackFAQViewModel newInstance(AppNavigator appNavigator,
      SavedStateHandle savedStateHandle, SharedPreferences sharedPreferences,
      GetFAQListUseCase getFAQListUseCase) {
    return new CashbackFAQViewModel(appNavigator, savedStateHandle, sharedPreferences, getFAQListUseCase);
  }
}
