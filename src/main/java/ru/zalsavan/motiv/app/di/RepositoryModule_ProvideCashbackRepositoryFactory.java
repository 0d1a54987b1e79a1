/*
 * Supplies CashbackRepository from RepositoryModule, built from both AuthServices and
 * SubscriberServices. The factory holds a provider for each. get() resolves them and passes the
 * two services to the static provide method, which forwards to RepositoryModule.INSTANCE. If the
 * auth provider throws, the subscriber provider is never called, since Java evaluates arguments
 * left to right.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository;

/**
 * Builds CashbackRepository from auth and subscriber services. Nothing is cached here, so repeated
 * get() calls each reach the module.
 */
public final class RepositoryModule_ProvideCashbackRepositoryFactory implements Factory<CashbackRepository> {
  /**
   * Both providers stay unresolved until get(); the services' lifetimes are set by whoever
   * supplies these providers to create().
   */
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<SubscriberServices> subServiceProvider;

  private RepositoryModule_ProvideCashbackRepositoryFactory(
      Provider<AuthServices> authServiceProvider, Provider<SubscriberServices> subServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public CashbackRepository get() {
    // Both providers are resolved on each call, auth before subscriber, to match the module
    // method's parameter order.
    return provideCashbackRepository(authServiceProvider.get(), subServiceProvider.get());
  }

  /**
   * Returns a new factory per call; the parameters follow the same auth-then-subscriber order as
   * the constructor.
   */
  public static RepositoryModule_ProvideCashbackRepositoryFactory create(
      Provider<AuthServices> authServiceProvider, Provider<SubscriberServices> subServiceProvider) {
    return new RepositoryModule_ProvideCashbackRepositoryFactory(authServiceProvider, subServiceProvider);
  }

  public static CashbackRepository provideCashbackRepository(
      AuthServices authService, SubscriberServices subService) {
    // Turns a null module result into an exception, keeping the repository non-null for callers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCashbackRepository(authService, subService));
  }
}
