/*
 * Builds an MnpRepository on demand from two injected services: get resolves AuthServices first
 * and SubscriberServices second, then hands both to the static provideMnpRepository, which calls
 * the RepositoryModule singleton.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.repository.mnp.MnpRepository;

public final class RepositoryModule_ProvideMnpRepositoryFactory implements Factory<MnpRepository> {
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<SubscriberServices> subServiceProvider;

  /**
   * Private, so instances come only from create; both providers are stored as given and are not
   * resolved until get runs.
   */
  private RepositoryModule_ProvideMnpRepositoryFactory(Provider<AuthServices> authServiceProvider,
      Provider<SubscriberServices> subServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public MnpRepository get() {
    return provideMnpRepository(authServiceProvider.get(), subServiceProvider.get());
  }

  public static RepositoryModule_ProvideMnpRepositoryFactory create(
      Provider<AuthServices> authServiceProvider, Provider<SubscriberServices> subServiceProvider) {
    return new RepositoryModule_ProvideMnpRepositoryFactory(authServiceProvider, subServiceProvider);
  }

  public static MnpRepository provideMnpRepository(AuthServices authService,
      SubscriberServices subService) {
    // A null result from the module method throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMnpRepository(authService, subService));
  }
}
