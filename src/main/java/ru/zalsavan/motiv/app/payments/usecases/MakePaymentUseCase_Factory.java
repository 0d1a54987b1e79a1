/*
 * Builds MakePaymentUseCase objects for Dagger. A PaymentsRepository provider is stored once by
 * create, and every get call resolves it and builds a new use case through newInstance.
 */
package ru.zalsavan.motiv.app.payments.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakePaymentUseCase_Factory implements Factory<MakePaymentUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private MakePaymentUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MakePaymentUseCase get() {
    // Every call makes a new MakePaymentUseCase, and nothing here ties two calls to the same
    // object.
    return newInstance(repositoryProvider.get());
  }

  public static MakePaymentUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new MakePaymentUseCase_Factory(repositoryProvider);
  }

  // The use case depends only on the repository, and it is handed over unchanged.
  public static MakePaymentUseCase newInstance(PaymentsRepository repository) {
    return new MakePaymentUseCase(repository);
  }
}
