/*
 * Builds TokenAuthenticator instances for Dagger: create wraps a Context provider, and each get
 * call fetches a Context from it and hands it to newInstance.
 */
package ru.zalsavan.motiv.app.oauth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<Context> ctxProvider;

  private TokenAuthenticator_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return newInstance(ctxProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<Context> ctxProvider) {
    return new TokenAuthenticator_Factory(ctxProvider);
  }

  /**
   * Calls the constructor directly, so it works without a provider when a Context is already at
   * hand.
   */
  public static TokenAuthenticator newInstance(Context ctx) {
    return new TokenAuthenticator(ctx);
  }
}
