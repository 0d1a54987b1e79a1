/*
 * Supplies RebootTariffRepositoryImpl objects for Dagger from a single SubscriberServices
 * provider; create is the only way to build the factory, since its constructor is private.
 */
package ru.zalsavan.motiv.app.repository.reboot_tariff;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;

public final class RebootTariffRepositoryImpl_Factory implements Factory<RebootTariffRepositoryImpl> {
  private final Provider<SubscriberServices> serviceProvider;

  private RebootTariffRepositoryImpl_Factory(Provider<SubscriberServices> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RebootTariffRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static RebootTariffRepositoryImpl_Factory create(
      Provider<SubscriberServices> serviceProvider) {
    return new RebootTariffRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Builds the repository straight from a given service, with no provider involved; get uses this
   * same path after reading the provider.
   */
  public static RebootTariffRepositoryImpl newInstance(SubscriberServices service) {
    return new RebootTariffRepositoryImpl(service);
  }
}
