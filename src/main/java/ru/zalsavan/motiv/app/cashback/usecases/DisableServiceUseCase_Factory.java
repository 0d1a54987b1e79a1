/*
 * Creates DisableServiceUseCase objects for Dagger, each built around a CashbackRepository taken
 * from the captured provider.
 */
package ru.zalsavan.motiv.app.cashback.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository;

public final class DisableServiceUseCase_Factory implements Factory<DisableServiceUseCase> {
  private final Provider<CashbackRepository> repositoryProvider;

  private DisableServiceUseCase_Factory(Provider<CashbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisableServiceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DisableServiceUseCase_Factory create(
      Provider<CashbackRepository> repositoryProvider) {
    return new DisableServiceUseCase_Factory(repositoryProvider);
  }

  /**
   * This method skips the provider, so callers that already hold a repository can build the use
   * case directly.
   */
  public static DisableServiceUseCase newInstance(CashbackRepository repository) {
    return new DisableServiceUseCase(repository);
  }
}
