/*
 * Supplies an IdentificatorsInterceptor that needs an Android Context. The factory keeps a Context
 * provider, and each get() resolves it and passes the Context to the static provide method, which
 * calls NetworkModule.INSTANCE. Unlike the no-argument factories, create() builds a new factory
 * per call, because each one must capture its own provider.
 */
package ru.zalsavan.motiv.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideIdentificatorsInterceptorFactory implements Factory<IdentificatorsInterceptor> {
  // Resolved on every get(), not at construction.
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideIdentificatorsInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentificatorsInterceptor get() {
    return provideIdentificatorsInterceptor(contextProvider.get());
  }

  public static NetworkModule_ProvideIdentificatorsInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideIdentificatorsInterceptorFactory(contextProvider);
  }

  // Throws if the module returns null instead of an interceptor.
  public static IdentificatorsInterceptor provideIdentificatorsInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIdentificatorsInterceptor(context));
  }
}
