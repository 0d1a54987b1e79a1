/*
 * Supplies the TokenAuthenticator that NetworkModule builds from an Android Context. get()
 * resolves the Context provider and passes the Context to the static provide method, which
 * forwards to NetworkModule.INSTANCE and rejects a null result.
 */
package ru.zalsavan.motiv.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.oauth.TokenAuthenticator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideTokenAuthenticatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return provideTokenAuthenticator(contextProvider.get());
  }

  public static NetworkModule_ProvideTokenAuthenticatorFactory create(
      Provider<Context> contextProvider) {
    // Returns a new factory per call, holding the given Context provider.
    return new NetworkModule_ProvideTokenAuthenticatorFactory(contextProvider);
  }

  // A null authenticator from the module is rejected here.
  public static TokenAuthenticator provideTokenAuthenticator(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenAuthenticator(context));
  }
}
