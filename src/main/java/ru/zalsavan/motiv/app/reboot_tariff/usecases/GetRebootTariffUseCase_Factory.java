/*
 * Builds GetRebootTariffUseCase from a single RebootTariffRepository provider. create stores the
 * provider, and get() reads one repository from it and passes it to newInstance, which calls the
 * constructor.
 */
package ru.zalsavan.motiv.app.reboot_tariff.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepository;

public final class GetRebootTariffUseCase_Factory implements Factory<GetRebootTariffUseCase> {
  private final Provider<RebootTariffRepository> repositoryProvider;

  private GetRebootTariffUseCase_Factory(Provider<RebootTariffRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRebootTariffUseCase get() {
    // A new use case is made on every call. Whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetRebootTariffUseCase_Factory create(
      Provider<RebootTariffRepository> repositoryProvider) {
    return new GetRebootTariffUseCase_Factory(repositoryProvider);
  }

  public static GetRebootTariffUseCase newInstance(RebootTariffRepository repository) {
    return new GetRebootTariffUseCase(repository);
  }
}
