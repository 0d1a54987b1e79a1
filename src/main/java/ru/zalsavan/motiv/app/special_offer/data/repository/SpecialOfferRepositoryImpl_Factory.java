/*
 * Builds a SpecialOfferRepositoryImpl from an auth service and a subscriber service, which get
 * pulls from providers on every call.
 */
package ru.zalsavan.motiv.app.special_offer.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.SubscriberServices;

public final class SpecialOfferRepositoryImpl_Factory implements Factory<SpecialOfferRepositoryImpl> {
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<SubscriberServices> subServiceProvider;

  /**
   * Private, so instances come only through create.
   */
  private SpecialOfferRepositoryImpl_Factory(Provider<AuthServices> authServiceProvider,
      Provider<SubscriberServices> subServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public SpecialOfferRepositoryImpl get() {
    // Each call queries both providers anew, auth first because Java evaluates arguments left to
    // right, then passes the results to newInstance.
    return newInstance(authServiceProvider.get(), subServiceProvider.get());
  }

  public static SpecialOfferRepositoryImpl_Factory create(
      Provider<AuthServices> authServiceProvider, Provider<SubscriberServices> subServiceProvider) {
    return new SpecialOfferRepositoryImpl_Factory(authServiceProvider, subServiceProvider);
  }

  /**
   * Lets callers that already hold both services build the repository without providers.
   */
  public static SpecialOfferRepositoryImpl newInstance(AuthServices authService,
      SubscriberServices subService) {
    return new SpecialOfferRepositoryImpl(authService, subService);
  }
}
