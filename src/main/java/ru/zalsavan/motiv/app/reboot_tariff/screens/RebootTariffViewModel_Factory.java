/*
 * Builds RebootTariffViewModel objects from four providers: two use cases, the Application and
 * SharedPreferences. create stores the providers behind a private constructor. Each get() reads
 * every provider once, in constructor order, and passes the values to newInstance, which calls the
 * constructor. newInstance can also be used on its own with values already in hand.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.reboot_tariff.usecases.ActivateServiceUseCase;
import ru.zalsavan.motiv.app.reboot_tariff.usecases.GetRebootTariffUseCase;

public final class RebootTariffViewModel_Factory implements Factory<RebootTariffViewModel> {
  /**
   * Providers are kept rather than values, so the dependencies are resolved only when get() is
   * called.
   */
  private final Provider<GetRebootTariffUseCase> getRebootTariffUseCaseProvider;

  private final Provider<ActivateServiceUseCase> activateServiceUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private RebootTariffViewModel_Factory(
      Provider<GetRebootTariffUseCase> getRebootTariffUseCaseProvider,
      Provider<ActivateServiceUseCase> activateServiceUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.getRebootTariffUseCaseProvider = getRebootTariffUseCaseProvider;
    this.activateServiceUseCaseProvider = activateServiceUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RebootTariffViewModel get() {
    // The order of reads is the get-tariff use case, then activation, then application, then
    // preferences, which matches the constructor. Each call creates a new view model, and nothing
    // is cached in the factory.
    return newInstance(getRebootTariffUseCaseProvider.get(), activateServiceUseCaseProvider.get(), applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static RebootTariffViewModel_Factory create(
      Provider<GetRebootTariffUseCase> getRebootTariffUseCaseProvider,
      Provider<ActivateServiceUseCase> activateServiceUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Stores the providers only and does not read them yet.
    return new RebootTariffViewModel_Factory(getRebootTariffUseCaseProvider, activateServiceUseCaseProvider, applicationProvider, sharedPreferencesProvider);
  }

  public static RebootTariffViewModel newInstance(GetRebootTariffUseCase getRebootTariffUseCase,
      ActivateServiceUseCase activateServiceUseCase, Application application,
      SharedPreferences sharedPreferences) {
    // The arguments are forwarded unchanged, with no checks at this level.
    return new RebootTariffViewModel(getRebootTariffUseCase, activateServiceUseCase, application, sharedPreferences);
  }
}
