/*
 * Builds CheckUserTypeUseCase objects for Dagger. The factory keeps a provider of AuthServices,
 * and each get call pulls a dependency from it and passes that to newInstance, which calls the
 * constructor.
 */
package ru.zalsavan.motiv.app.payments.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckUserTypeUseCase_Factory implements Factory<CheckUserTypeUseCase> {
  private final Provider<AuthServices> authServicesProvider;

  private CheckUserTypeUseCase_Factory(Provider<AuthServices> authServicesProvider) {
    this.authServicesProvider = authServicesProvider;
  }

  @Override
  public CheckUserTypeUseCase get() {
    // The provider is asked again on every call. Whether instances share one AuthServices depends
    // only on what that provider returns.
    return newInstance(authServicesProvider.get());
  }

  public static CheckUserTypeUseCase_Factory create(
      Provider<AuthServices> authServicesProvider) {
    return new CheckUserTypeUseCase_Factory(authServicesProvider);
  }

  public static CheckUserTypeUseCase newInstance(AuthServices authServices) {
    return new CheckUserTypeUseCase(authServices);
  }
}
