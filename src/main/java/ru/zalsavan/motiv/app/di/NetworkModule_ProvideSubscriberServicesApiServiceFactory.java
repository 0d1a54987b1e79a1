/*
 * Supplies SubscriberServices from NetworkModule, assembled from a token authenticator and four
 * interceptors: bearer token, content type, identificators and additional number. The factory
 * stores one provider per dependency. get() resolves all five, left to right, before handing them
 * to the static provide method, which calls NetworkModule.INSTANCE and rejects a null result.
 * Nothing is cached here, so every get() reaches the module again. Whether the authenticator and
 * interceptors are shared depends on the scopes of the providers passed to create().
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.oauth.TokenAuthenticator;
import ru.zalsavan.motiv.app.utils.AdditionalNumberInterceptor;
import ru.zalsavan.motiv.app.utils.BearerTokenInterceptor;
import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor;
import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideSubscriberServicesApiServiceFactory implements Factory<SubscriberServices> {
  // Each provider field is read only in get(), never in the constructor, so building the factory
  // resolves none of the dependencies.
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider;

  private final Provider<ContentTypeInterceptor> contentTypeInterceptorProvider;

  private final Provider<IdentificatorsInterceptor> identificatorsInterceptorProvider;

  private final Provider<AdditionalNumberInterceptor> additionalNumberInterceptorProvider;

  // Private, so instances come only through create().
  private NetworkModule_ProvideSubscriberServicesApiServiceFactory(
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider,
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider,
      Provider<IdentificatorsInterceptor> identificatorsInterceptorProvider,
      Provider<AdditionalNumberInterceptor> additionalNumberInterceptorProvider) {
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.bearerTokenInterceptorProvider = bearerTokenInterceptorProvider;
    this.contentTypeInterceptorProvider = contentTypeInterceptorProvider;
    this.identificatorsInterceptorProvider = identificatorsInterceptorProvider;
    this.additionalNumberInterceptorProvider = additionalNumberInterceptorProvider;
  }

  // Java evaluates arguments left to right, so if one provider throws, the later providers are not
  // resolved and no service is built.
  @Override
  public SubscriberServices get() {
    // Argument order must match the module method: authenticator, bearer token, content type,
    // identificators, additional number.
    return provideSubscriberServicesApiService(tokenAuthenticatorProvider.get(), bearerTokenInterceptorProvider.get(), contentTypeInterceptorProvider.get(), identificatorsInterceptorProvider.get(), additionalNumberInterceptorProvider.get());
  }

  // Builds a new factory per call, since each one captures its own set of providers; the parameter
  // order matches the constructor and the module method.
  public static NetworkModule_ProvideSubscriberServicesApiServiceFactory create(
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider,
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider,
      Provider<IdentificatorsInterceptor> identificatorsInterceptorProvider,
      Provider<AdditionalNumberInterceptor> additionalNumberInterceptorProvider) {
    return new NetworkModule_ProvideSubscriberServicesApiServiceFactory(tokenAuthenticatorProvider, bearerTokenInterceptorProvider, contentTypeInterceptorProvider, identificatorsInterceptorProvider, additionalNumberInterceptorProvider);
  }

  // Static entry point so callers holding the authenticator and interceptors can skip the
  // providers; a null result from the module throws.
  public static SubscriberServices provideSubscriberServicesApiService(
      TokenAuthenticator tokenAuthenticator,
      BearerTokenInterceptor bearerTokenInterceptor,
      ContentTypeInterceptor contentTypeInterceptor,
      IdentificatorsInterceptor identificatorsInterceptor,
      AdditionalNumberInterceptor additionalNumberInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSubscriberServicesApiService(tokenAuthenticator, bearerTokenInterceptor, contentTypeInterceptor, identificatorsInterceptor, additionalNumberInterceptor));
  }
}
