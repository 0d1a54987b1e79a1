/*
 * Supplies AddNumberRepository from RepositoryModule using a single SubscriberServices dependency.
 * get() resolves the stored provider and passes the service to the static provide method, which
 * forwards to RepositoryModule.INSTANCE. The static method also serves callers that already hold
 * the service.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepository;

/**
 * Creates AddNumberRepository from SubscriberServices on each get(), with no caching at this
 * level.
 */
public final class RepositoryModule_ProvideAddNumberRepositoryFactory implements Factory<AddNumberRepository> {
  private final Provider<SubscriberServices> subServiceProvider;

  /**
   * Private; instances come only from create(), which stores the provider without resolving it.
   */
  private RepositoryModule_ProvideAddNumberRepositoryFactory(
      Provider<SubscriberServices> subServiceProvider) {
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public AddNumberRepository get() {
    // The SubscriberServices provider is resolved per call, so any sharing of the service depends
    // on that provider's scope.
    return provideAddNumberRepository(subServiceProvider.get());
  }

  /**
   * Returns a new factory per call, since each one wraps its own provider.
   */
  public static RepositoryModule_ProvideAddNumberRepositoryFactory create(
      Provider<SubscriberServices> subServiceProvider) {
    return new RepositoryModule_ProvideAddNumberRepositoryFactory(subServiceProvider);
  }

  public static AddNumberRepository provideAddNumberRepository(SubscriberServices subService) {
    // A null from the module raises an exception here rather than reaching injection targets.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAddNumberRepository(subService));
  }
}
