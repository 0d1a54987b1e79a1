/*
 * Creates ActivateServiceUseCase objects for Dagger, each wrapping the CashbackRepository that the
 * provider returns.
 */
package ru.zalsavan.motiv.app.cashback.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository;

public final class ActivateServiceUseCase_Factory implements Factory<ActivateServiceUseCase> {
  private final Provider<CashbackRepository> repositoryProvider;

  private ActivateServiceUseCase_Factory(Provider<CashbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivateServiceUseCase get() {
    // The repository is requested when get is called, not when the factory is built. Each call
    // therefore yields a new use case, and the provider's own scope decides whether the repository
    // is shared.
    return newInstance(repositoryProvider.get());
  }

  public static ActivateServiceUseCase_Factory create(
      Provider<CashbackRepository> repositoryProvider) {
    return new ActivateServiceUseCase_Factory(repositoryProvider);
  }

  public static ActivateServiceUseCase newInstance(CashbackRepository repository) {
    return new ActivateServiceUseCase(repository);
  }
}
