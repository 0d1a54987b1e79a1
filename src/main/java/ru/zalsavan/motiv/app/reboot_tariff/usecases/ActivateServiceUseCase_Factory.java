/*
 * Builds ActivateServiceUseCase from a single RebootTariffRepository provider. create stores the
 * provider, and get() reads one repository from it and passes it to newInstance, which calls the
 * constructor.
 */
package ru.zalsavan.motiv.app.reboot_tariff.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepository;

public final class ActivateServiceUseCase_Factory implements Factory<ActivateServiceUseCase> {
  private final Provider<RebootTariffRepository> repositoryProvider;

  private ActivateServiceUseCase_Factory(
      Provider<RebootTariffRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivateServiceUseCase get() {
    // A new use case is made on every call. Whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ActivateServiceUseCase_Factory create(
      Provider<RebootTariffRepository> repositoryProvider) {
    return new ActivateServiceUseCase_Factory(repositoryProvider);
  }

  public static ActivateServiceUseCase newInstance(RebootTariffRepository repository) {
    return new ActivateServiceUseCase(repository);
  }
}
