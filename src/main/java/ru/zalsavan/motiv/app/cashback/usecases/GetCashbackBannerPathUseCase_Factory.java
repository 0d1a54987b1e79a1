/*
 * Creates GetCashbackBannerPathUseCase objects for Dagger, passing in the CashbackRepository that
 * the provider returns.
 */
package ru.zalsavan.motiv.app.cashback.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository;

public final class GetCashbackBannerPathUseCase_Factory implements Factory<GetCashbackBannerPathUseCase> {
  private final Provider<CashbackRepository> repositoryProvider;

  private GetCashbackBannerPathUseCase_Factory(Provider<CashbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCashbackBannerPathUseCase get() {
    // Each call builds a new use case, and only the provider's scope determines whether the
    // repository is reused.
    return newInstance(repositoryProvider.get());
  }

  public static GetCashbackBannerPathUseCase_Factory create(
      Provider<CashbackRepository> repositoryProvider) {
    return new GetCashbackBannerPathUseCase_Factory(repositoryProvider);
  }

  public static GetCashbackBannerPathUseCase newInstance(CashbackRepository repository) {
    return new GetCashbackBannerPathUseCase(repository);
  }
}
