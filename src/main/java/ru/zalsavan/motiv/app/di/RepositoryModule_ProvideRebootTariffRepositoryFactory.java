/*
 * Supplies a RebootTariffRepository that depends only on SubscriberServices; get resolves that
 * provider, and the static provideRebootTariffRepository forwards the instance to
 * RepositoryModule.INSTANCE.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepository;

public final class RepositoryModule_ProvideRebootTariffRepositoryFactory implements Factory<RebootTariffRepository> {
  private final Provider<SubscriberServices> subServiceProvider;

  /**
   * Private, so the only way to build this factory is create; the provider is stored untouched
   * until get.
   */
  private RepositoryModule_ProvideRebootTariffRepositoryFactory(
      Provider<SubscriberServices> subServiceProvider) {
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public RebootTariffRepository get() {
    return provideRebootTariffRepository(subServiceProvider.get());
  }

  public static RepositoryModule_ProvideRebootTariffRepositoryFactory create(
      Provider<SubscriberServices> subServiceProvider) {
    return new RepositoryModule_ProvideRebootTariffRepositoryFactory(subServiceProvider);
  }

  public static RebootTariffRepository provideRebootTariffRepository(
      SubscriberServices subService) {
    // A null result from the module method is rejected here with a NullPointerException rather
    // than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRebootTariffRepository(subService));
  }
}
