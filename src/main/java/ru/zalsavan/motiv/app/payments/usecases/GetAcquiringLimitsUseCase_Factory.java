/*
 * Supplies GetAcquiringLimitsUseCase instances to Dagger by pairing a stored PaymentsRepository
 * provider with the static newInstance helper. create wires the provider in, and get resolves it
 * each time it is called.
 */
package ru.zalsavan.motiv.app.payments.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAcquiringLimitsUseCase_Factory implements Factory<GetAcquiringLimitsUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private GetAcquiringLimitsUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAcquiringLimitsUseCase get() {
    // Each call yields a new use case object, which receives whatever repository the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  // This is the public way in, because the constructor is private. The provider is stored as
  // given, with no null check.
  public static GetAcquiringLimitsUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new GetAcquiringLimitsUseCase_Factory(repositoryProvider);
  }

  public static GetAcquiringLimitsUseCase newInstance(PaymentsRepository repository) {
    return new GetAcquiringLimitsUseCase(repository);
  }
}
