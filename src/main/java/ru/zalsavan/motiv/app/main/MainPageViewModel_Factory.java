/*
 * Builds MainPageViewModel instances from seven dependency providers: a page repository, four use
 * cases, a connectivity repository and the Application. create stores the providers, and get
 * resolves each one and passes the results to newInstance, which calls the view model constructor.
 * Because newInstance is static, a caller that already holds the objects can build a view model
 * without any providers.
 */
package ru.zalsavan.motiv.app.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.bonus.usecases.GetMnpUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackUseCase;
import ru.zalsavan.motiv.app.reboot_tariff.usecases.GetRebootTariffUseCase;
import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository;
import ru.zalsavan.motiv.app.repository.main_page.MainPageRepository;
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferServicesUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class MainPageViewModel_Factory implements Factory<MainPageViewModel> {
  // Providers are kept rather than values, so each get() resolves its dependencies at that moment
  // instead of once at construction.
  private final Provider<MainPageRepository> repositoryProvider;

  private final Provider<GetRebootTariffUseCase> getRebootTariffUseCaseProvider;

  private final Provider<GetMnpUseCase> getMnpUseCaseProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<GetOfferServicesUseCase> getOfferServicesUseCaseProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private MainPageViewModel_Factory(Provider<MainPageRepository> repositoryProvider,
      Provider<GetRebootTariffUseCase> getRebootTariffUseCaseProvider,
      Provider<GetMnpUseCase> getMnpUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetOfferServicesUseCase> getOfferServicesUseCaseProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getRebootTariffUseCaseProvider = getRebootTariffUseCaseProvider;
    this.getMnpUseCaseProvider = getMnpUseCaseProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.getOfferServicesUseCaseProvider = getOfferServicesUseCaseProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainPageViewModel get() {
    // Each call builds a new MainPageViewModel. Providers are read left to right in constructor
    // order, so if one throws, the view model is never built and the providers after it are never
    // asked.
    return newInstance(repositoryProvider.get(), getRebootTariffUseCaseProvider.get(), getMnpUseCaseProvider.get(), getCashbackUseCaseProvider.get(), getOfferServicesUseCaseProvider.get(), connectivityRepositoryProvider.get(), applicationProvider.get());
  }

  // The constructor is private, so this is the only way to obtain a factory. The providers are
  // stored without null checks, so a null one only fails later, when get() calls it.
  public static MainPageViewModel_Factory create(
      Provider<MainPageRepository> repositoryProvider,
      Provider<GetRebootTariffUseCase> getRebootTariffUseCaseProvider,
      Provider<GetMnpUseCase> getMnpUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetOfferServicesUseCase> getOfferServicesUseCaseProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new MainPageViewModel_Factory(repositoryProvider, getRebootTariffUseCaseProvider, getMnpUseCaseProvider, getCashbackUseCaseProvider, getOfferServicesUseCaseProvider, connectivityRepositoryProvider, applicationProvider);
  }

  // Arguments go to the constructor by position in its order, so changing that constructor means
  // changing this signature and the call in get() as well.
  public static MainPageViewModel newInstance(MainPageRepository repository,
      GetRebootTariffUseCase getRebootTariffUseCase, GetMnpUseCase getMnpUseCase,
      GetCashbackUseCase getCashbackUseCase, GetOfferServicesUseCase getOfferServicesUseCase,
      ConnectivityRepository connectivityRepository, Application application) {
    return new MainPageViewModel(repository, getRebootTariffUseCase, getMnpUseCase, getCashbackUseCase, getOfferServicesUseCase, connectivityRepository, application);
  }
}
