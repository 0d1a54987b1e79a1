/*
 * Supplies the AuthServices API object. It resolves a ContentTypeInterceptor, an
 * IdentificatorsInterceptor, an AuthenticationInterceptor and an AdditionalNumberInterceptor from
 * their providers and passes all four to NetworkModule.provideAuthServicesApiService. The factory
 * keeps only the providers, so each get() resolves all four again and calls the module afresh.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.utils.AdditionalNumberInterceptor;
import ru.zalsavan.motiv.app.utils.AuthenticationInterceptor;
import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor;
import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAuthServicesApiServiceFactory implements Factory<AuthServices> {
  // Each dependency is held as a provider rather than a value, so the interceptors are looked up
  // on every get() instead of once when the factory is built.
  private final Provider<ContentTypeInterceptor> contentTypeInterceptorProvider;

  private final Provider<IdentificatorsInterceptor> identificatorsInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<AdditionalNumberInterceptor> additionalNumberInterceptorProvider;

  private NetworkModule_ProvideAuthServicesApiServiceFactory(
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider,
      Provider<IdentificatorsInterceptor> identificatorsInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<AdditionalNumberInterceptor> additionalNumberInterceptorProvider) {
    this.contentTypeInterceptorProvider = contentTypeInterceptorProvider;
    this.identificatorsInterceptorProvider = identificatorsInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.additionalNumberInterceptorProvider = additionalNumberInterceptorProvider;
  }

  @Override
  public AuthServices get() {
    // The four providers are called left to right in declaration order. If any one throws, the
    // call stops before the module is reached.
    return provideAuthServicesApiService(contentTypeInterceptorProvider.get(), identificatorsInterceptorProvider.get(), authenticationInterceptorProvider.get(), additionalNumberInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthServicesApiServiceFactory create(
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider,
      Provider<IdentificatorsInterceptor> identificatorsInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<AdditionalNumberInterceptor> additionalNumberInterceptorProvider) {
    // All four parameter types differ, so passing the providers in the wrong order fails at
    // compile time.
    return new NetworkModule_ProvideAuthServicesApiServiceFactory(contentTypeInterceptorProvider, identificatorsInterceptorProvider, authenticationInterceptorProvider, additionalNumberInterceptorProvider);
  }

  public static AuthServices provideAuthServicesApiService(
      ContentTypeInterceptor contentTypeInterceptor,
      IdentificatorsInterceptor identificatorsInterceptor,
      AuthenticationInterceptor authenticationInterceptor,
      AdditionalNumberInterceptor additionalNumberInterceptor) {
    // Passes the module's result through as is, but throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthServicesApiService(contentTypeInterceptor, identificatorsInterceptor, authenticationInterceptor, additionalNumberInterceptor));
  }
}
