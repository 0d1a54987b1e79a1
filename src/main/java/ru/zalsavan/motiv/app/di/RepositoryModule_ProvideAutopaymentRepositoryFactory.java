/*
 * Supplies AutopaymentRepository from RepositoryModule. The factory wraps a SubscriberServices
 * provider, and get() resolves it once per call and hands the service to the static provide
 * method, which calls RepositoryModule.INSTANCE. Any caller holding a SubscriberServices can use
 * the static method directly.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.repository.autopayment.AutopaymentRepository;

/**
 * Creates AutopaymentRepository from SubscriberServices. Each get() goes through the module again.
 */
public final class RepositoryModule_ProvideAutopaymentRepositoryFactory implements Factory<AutopaymentRepository> {
  /**
   * The only dependency; it is read only inside get().
   */
  private final Provider<SubscriberServices> subServiceProvider;

  /**
   * Private, so construction goes through create().
   */
  private RepositoryModule_ProvideAutopaymentRepositoryFactory(
      Provider<SubscriberServices> subServiceProvider) {
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public AutopaymentRepository get() {
    // The service is resolved on the call rather than in the constructor, so building the factory
    // stays cheap.
    return provideAutopaymentRepository(subServiceProvider.get());
  }

  /**
   * Returns a new factory wrapping the given provider; nothing is resolved yet.
   */
  public static RepositoryModule_ProvideAutopaymentRepositoryFactory create(
      Provider<SubscriberServices> subServiceProvider) {
    return new RepositoryModule_ProvideAutopaymentRepositoryFactory(subServiceProvider);
  }

  public static AutopaymentRepository provideAutopaymentRepository(SubscriberServices subService) {
    // Rejects a null return from the module with an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAutopaymentRepository(subService));
  }
}
