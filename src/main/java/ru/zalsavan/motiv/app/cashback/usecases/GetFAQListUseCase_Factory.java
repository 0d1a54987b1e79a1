/*
 * Creates GetFAQListUseCase objects for Dagger by passing the provider's CashbackRepository to the
 * use case constructor.
 */
package ru.zalsavan.motiv.app.cashback.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository;

public final class GetFAQListUseCase_Factory implements Factory<GetFAQListUseCase> {
  private final Provider<CashbackRepository> repositoryProvider;

  private GetFAQListUseCase_Factory(Provider<CashbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFAQListUseCase get() {
    // Each invocation queries the provider again and returns a new use case; nothing is stored.
    return newInstance(repositoryProvider.get());
  }

  public static GetFAQListUseCase_Factory create(Provider<CashbackRepository> repositoryProvider) {
    return new GetFAQListUseCase_Factory(repositoryProvider);
  }

  public static GetFAQListUseCase newInstance(CashbackRepository repository) {
    return new GetFAQListUseCase(repository);
  }
}
