/*
 * Supplies the AuthenticationInterceptor from NetworkModule's
 * provideMotivAuthenticationInterceptor, which takes no dependencies. get() delegates to the
 * static method, which forwards to NetworkModule.INSTANCE and turns a null into an exception.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zalsavan.motiv.app.utils.AuthenticationInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideMotivAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
  @Override
  public AuthenticationInterceptor get() {
    return provideMotivAuthenticationInterceptor();
  }

  // Returns the single shared factory; a stateless factory needs no new instance per binding.
  public static NetworkModule_ProvideMotivAuthenticationInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call asks the module for a new interceptor; a null result throws.
  public static AuthenticationInterceptor provideMotivAuthenticationInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMotivAuthenticationInterceptor());
  }

  // Built once, on first access to this holder class.
  private static final class InstanceHolder {
    static final NetworkModule_ProvideMotivAuthenticationInterceptorFactory INSTANCE = new NetworkModule_ProvideMotivAuthenticationInterceptorFactory();
  }
}
