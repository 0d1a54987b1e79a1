/*
 * Supplies PreAuthRepositoryImpl objects for Dagger: create stores the single AuthServices
 * provider, and each get call reads it and passes the service to newInstance, which runs the
 * constructor.
 */
package ru.zalsavan.motiv.app.repository.pre_auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;

public final class PreAuthRepositoryImpl_Factory implements Factory<PreAuthRepositoryImpl> {
  private final Provider<AuthServices> authServiceProvider;

  private PreAuthRepositoryImpl_Factory(Provider<AuthServices> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public PreAuthRepositoryImpl get() {
    // The provider is read on every call, so each get yields a new repository.
    return newInstance(authServiceProvider.get());
  }

  public static PreAuthRepositoryImpl_Factory create(Provider<AuthServices> authServiceProvider) {
    return new PreAuthRepositoryImpl_Factory(authServiceProvider);
  }

  public static PreAuthRepositoryImpl newInstance(AuthServices authService) {
    return new PreAuthRepositoryImpl(authService);
  }
}
