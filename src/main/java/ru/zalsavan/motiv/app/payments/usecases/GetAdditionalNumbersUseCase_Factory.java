/*
 * Produces GetAdditionalNumbersUseCase objects for Dagger. create stores a PaymentsRepository
 * provider, and get resolves that provider and hands the repository to newInstance, which is the
 * only place the constructor is called.
 */
package ru.zalsavan.motiv.app.payments.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAdditionalNumbersUseCase_Factory implements Factory<GetAdditionalNumbersUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private GetAdditionalNumbersUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAdditionalNumbersUseCase get() {
    // No object is cached here, so two get calls return two separate use cases.
    return newInstance(repositoryProvider.get());
  }

  public static GetAdditionalNumbersUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new GetAdditionalNumbersUseCase_Factory(repositoryProvider);
  }

  // newInstance is static and needs no provider, so a repository can be passed to it directly
  // without a factory.
  public static GetAdditionalNumbersUseCase newInstance(PaymentsRepository repository) {
    return new GetAdditionalNumbersUseCase(repository);
  }
}
