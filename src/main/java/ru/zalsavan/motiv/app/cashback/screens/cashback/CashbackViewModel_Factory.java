/*
 * Builds CashbackViewModel objects for injection from seven providers: navigation, shared
 * preferences and five cashback use cases. create stores the providers, get resolves every one of
 * them at call time and passes the results to newInstance, and newInstance forwards them unchanged
 * to the view model's constructor. No state is kept beyond the providers, so one factory can serve
 * any number of get calls.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.cashback.usecases.ActivateServiceUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.DisableServiceUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackBannerPathUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.GetFAQListUseCase;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashbackViewModel_Factory implements Factory<CashbackViewModel> {
  // Each provider field stays unresolved until get, so nothing is built when the factory itself is
  // made.
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetCashbackBannerPathUseCase> getCashbackBannerPathUseCaseProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<ActivateServiceUseCase> activateServiceUseCaseProvider;

  private final Provider<DisableServiceUseCase> disableServiceUseCaseProvider;

  private final Provider<GetFAQListUseCase> getFAQListUseCaseProvider;

  // Private, so instances come only from create. The argument order here matches the field list
  // and must match the order create passes.
  private CashbackViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetCashbackBannerPathUseCase> getCashbackBannerPathUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<ActivateServiceUseCase> activateServiceUseCaseProvider,
      Provider<DisableServiceUseCase> disableServiceUseCaseProvider,
      Provider<GetFAQListUseCase> getFAQListUseCaseProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getCashbackBannerPathUseCaseProvider = getCashbackBannerPathUseCaseProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.activateServiceUseCaseProvider = activateServiceUseCaseProvider;
    this.disableServiceUseCaseProvider = disableServiceUseCaseProvider;
    this.getFAQListUseCaseProvider = getFAQListUseCaseProvider;
  }

  @Override
  public CashbackViewModel get() {
    // Providers are queried in constructor-parameter order on every call, and each call yields a
    // new CashbackViewModel. A provider that throws stops the build before the later providers are
    // asked.
    return newInstance(appNavigatorProvider.get(), sharedPreferencesProvider.get(), getCashbackBannerPathUseCaseProvider.get(), getCashbackUseCaseProvider.get(), activateServiceUseCaseProvider.get(), disableServiceUseCaseProvider.get(), getFAQListUseCaseProvider.get());
  }

  // Static entry used to wire the factory. It takes the providers in the same order the private
  // constructor expects.
  public static CashbackViewModel_Factory create(Provider<AppNavigator> appNavigatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetCashbackBannerPathUseCase> getCashbackBannerPathUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<ActivateServiceUseCase> activateServiceUseCaseProvider,
      Provider<DisableServiceUseCase> disableServiceUseCaseProvider,
      Provider<GetFAQListUseCase> getFAQListUseCaseProvider) {
    return new CashbackViewModel_Factory(appNavigatorProvider, sharedPreferencesProvider, getCashbackBannerPathUseCaseProvider, getCashbackUseCaseProvider, activateServiceUseCaseProvider, disableServiceUseCaseProvider, getFAQListUseCaseProvider);
  }

  // Lets callers that already hold resolved dependencies build the view model directly, passing
  // them to the constructor in the same order.
  public static CashbackViewModel newInstance(AppNavigator appNavigator,
      SharedPreferences sharedPreferences,
      GetCashbackBannerPathUseCase getCashbackBannerPathUseCase,
      GetCashbackUseCase getCashbackUseCase, ActivateServiceUseCase activateServiceUseCase,
      DisableServiceUseCase disableServiceUseCase, GetFAQListUseCase getFAQListUseCase) {
    return new CashbackViewModel(appNavigator, sharedPreferences, getCashbackBannerPathUseCase, getCashbackUseCase, activateServiceUseCase, disableServiceUseCase, getFAQListUseCase);
  }
}
