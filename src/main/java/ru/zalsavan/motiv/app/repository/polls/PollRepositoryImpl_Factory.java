/*
 * Builds PollRepositoryImpl objects for Dagger from three providers of API services. create wraps
 * the providers once, and each get call asks every provider for a value and hands them to
 * newInstance, which calls the constructor. newInstance can also be called directly with ready
 * services, skipping the providers.
 */
package ru.zalsavan.motiv.app.repository.polls;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.CheckBadWordService;
import ru.zalsavan.motiv.app.api.SubscriberServices;

public final class PollRepositoryImpl_Factory implements Factory<PollRepositoryImpl> {
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<SubscriberServices> subServiceProvider;

  private final Provider<CheckBadWordService> checkBadWordServiceProvider;

  private PollRepositoryImpl_Factory(Provider<AuthServices> authServiceProvider,
      Provider<SubscriberServices> subServiceProvider,
      Provider<CheckBadWordService> checkBadWordServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.subServiceProvider = subServiceProvider;
    this.checkBadWordServiceProvider = checkBadWordServiceProvider;
  }

  @Override
  public PollRepositoryImpl get() {
    // Providers are read in constructor-argument order (auth, subscriber, bad-word check), and a
    // new repository is made on every call; whether the services themselves are shared depends on
    // the providers.
    return newInstance(
        authServiceProvider.get(), subServiceProvider.get(), checkBadWordServiceProvider.get());
  }

  public static PollRepositoryImpl_Factory create(Provider<AuthServices> authServiceProvider,
      Provider<SubscriberServices> subServiceProvider,
      Provider<CheckBadWordService> checkBadWordServiceProvider) {
    return new PollRepositoryImpl_Factory(
        authServiceProvider, subServiceProvider, checkBadWordServiceProvider);
  }

  public static PollRepositoryImpl newInstance(AuthServices authService,
      SubscriberServices subService, CheckBadWordService checkBadWordService) {
    return new PollRepositoryImpl(authService, subService, checkBadWordService);
  }
}
