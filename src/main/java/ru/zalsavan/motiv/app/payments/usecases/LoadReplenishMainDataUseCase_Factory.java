/*
 * Makes LoadReplenishMainDataUseCase objects for Dagger from one PaymentsRepository provider. The
 * provider is fixed when create builds the factory, and get resolves it each time and passes the
 * result to newInstance.
 */
package ru.zalsavan.motiv.app.payments.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadReplenishMainDataUseCase_Factory implements Factory<LoadReplenishMainDataUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private LoadReplenishMainDataUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadReplenishMainDataUseCase get() {
    // The repository is resolved only when an instance is requested, not when the factory is
    // built. A provider that fails therefore fails here.
    return newInstance(repositoryProvider.get());
  }

  public static LoadReplenishMainDataUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new LoadReplenishMainDataUseCase_Factory(repositoryProvider);
  }

  // newInstance is a plain constructor call that takes the repository as it is. The use case keeps
  // the same single dependency as the factory.
  public static LoadReplenishMainDataUseCase newInstance(PaymentsRepository repository) {
    return new LoadReplenishMainDataUseCase(repository);
  }
}
