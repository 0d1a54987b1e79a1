/*
 * Provides a QrAuthRepository built from a BlitzService: get resolves the service provider and
 * passes the instance to provideQrAuthRepository, which calls RepositoryModule.INSTANCE.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.BlitzService;
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepository;

public final class RepositoryModule_ProvideQrAuthRepositoryFactory implements Factory<QrAuthRepository> {
  private final Provider<BlitzService> blitzServiceProvider;

  private RepositoryModule_ProvideQrAuthRepositoryFactory(
      Provider<BlitzService> blitzServiceProvider) {
    this.blitzServiceProvider = blitzServiceProvider;
  }

  @Override
  public QrAuthRepository get() {
    // Each call looks up the BlitzService again and asks the module for a repository; nothing is
    // cached here.
    return provideQrAuthRepository(blitzServiceProvider.get());
  }

  public static RepositoryModule_ProvideQrAuthRepositoryFactory create(
      Provider<BlitzService> blitzServiceProvider) {
    return new RepositoryModule_ProvideQrAuthRepositoryFactory(blitzServiceProvider);
  }

  public static QrAuthRepository provideQrAuthRepository(BlitzService blitzService) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideQrAuthRepository(blitzService));
  }
}
