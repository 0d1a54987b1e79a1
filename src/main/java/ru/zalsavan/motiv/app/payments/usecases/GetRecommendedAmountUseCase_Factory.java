/*
 * Creates GetRecommendedAmountUseCase instances from a PaymentsRepository provider. create
 * captures the provider in the private constructor, and get resolves it on demand and forwards the
 * repository to newInstance.
 */
package ru.zalsavan.motiv.app.payments.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRecommendedAmountUseCase_Factory implements Factory<GetRecommendedAmountUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private GetRecommendedAmountUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecommendedAmountUseCase get() {
    // A null from the provider is passed straight to the constructor, because nothing here checks
    // it.
    return newInstance(repositoryProvider.get());
  }

  // The constructor is private, so every factory is made through create. Each call returns a new
  // factory around the given provider.
  public static GetRecommendedAmountUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new GetRecommendedAmountUseCase_Factory(repositoryProvider);
  }

  public static GetRecommendedAmountUseCase newInstance(PaymentsRepository repository) {
    return new GetRecommendedAmountUseCase(repository);
  }
}
