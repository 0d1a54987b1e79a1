/*
 * Provides a PreAuthRepository built from AuthServices: get resolves the provider, and the static
 * method delegates to RepositoryModule.INSTANCE and checks the result for null.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.repository.pre_auth.PreAuthRepository;

public final class RepositoryModule_ProvidePreAuthRepositoryFactory implements Factory<PreAuthRepository> {
  private final Provider<AuthServices> authServiceProvider;

  private RepositoryModule_ProvidePreAuthRepositoryFactory(
      Provider<AuthServices> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public PreAuthRepository get() {
    // Resolved on each call; the factory holds only the provider, never a built repository.
    return providePreAuthRepository(authServiceProvider.get());
  }

  public static RepositoryModule_ProvidePreAuthRepositoryFactory create(
      Provider<AuthServices> authServiceProvider) {
    return new RepositoryModule_ProvidePreAuthRepositoryFactory(authServiceProvider);
  }

  public static PreAuthRepository providePreAuthRepository(AuthServices authService) {
    // A null from the module's providePreAuthRepository throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePreAuthRepository(authService));
  }
}
