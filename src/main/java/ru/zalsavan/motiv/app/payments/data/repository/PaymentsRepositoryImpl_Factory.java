/*
 * Creates PaymentsRepositoryImpl instances for Dagger from a SubscriberServices provider. create
 * stores the provider, and each get call resolves it and passes the result to newInstance, which
 * calls the constructor.
 */
package ru.zalsavan.motiv.app.payments.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;

public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  private final Provider<SubscriberServices> subServiceProvider;

  private PaymentsRepositoryImpl_Factory(Provider<SubscriberServices> subServiceProvider) {
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    return newInstance(subServiceProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(
      Provider<SubscriberServices> subServiceProvider) {
    return new PaymentsRepositoryImpl_Factory(subServiceProvider);
  }

  /**
   * Builds the repository from a SubscriberServices value that has already been resolved,
   * bypassing the provider entirely.
   */
  public static PaymentsRepositoryImpl newInstance(SubscriberServices subService) {
    return new PaymentsRepositoryImpl(subService);
  }
}
