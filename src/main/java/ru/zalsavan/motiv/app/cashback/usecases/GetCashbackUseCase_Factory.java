/*
 * Creates GetCashbackUseCase objects for Dagger from a CashbackRepository provider that is
 * captured once in create.
 */
package ru.zalsavan.motiv.app.cashback.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository;

public final class GetCashbackUseCase_Factory implements Factory<GetCashbackUseCase> {
  private final Provider<CashbackRepository> repositoryProvider;

  private GetCashbackUseCase_Factory(Provider<CashbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCashbackUseCase get() {
    // Dependency lookup is deferred to this call, and a new use case results every time.
    return newInstance(repositoryProvider.get());
  }

  public static GetCashbackUseCase_Factory create(Provider<CashbackRepository> repositoryProvider) {
    return new GetCashbackUseCase_Factory(repositoryProvider);
  }

  public static GetCashbackUseCase newInstance(CashbackRepository repository) {
    return new GetCashbackUseCase(repository);
  }
}
