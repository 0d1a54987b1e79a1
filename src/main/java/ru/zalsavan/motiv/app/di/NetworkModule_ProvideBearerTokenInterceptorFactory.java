/*
 * Supplies a BearerTokenInterceptor by passing a SharedPreferences from its provider to
 * NetworkModule.provideBearerTokenInterceptor. The factory holds only that provider, so each get()
 * fetches the preferences again and asks the module for a new result.
 */
package ru.zalsavan.motiv.app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.utils.BearerTokenInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideBearerTokenInterceptorFactory implements Factory<BearerTokenInterceptor> {
  // The SharedPreferences arrives through a provider, so which preferences the interceptor gets is
  // decided by what create receives.
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private NetworkModule_ProvideBearerTokenInterceptorFactory(
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public BearerTokenInterceptor get() {
    // The preferences are resolved at request time, not when the factory is created.
    return provideBearerTokenInterceptor(sharedPrefsProvider.get());
  }

  public static NetworkModule_ProvideBearerTokenInterceptorFactory create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new NetworkModule_ProvideBearerTokenInterceptorFactory(sharedPrefsProvider);
  }

  public static BearerTokenInterceptor provideBearerTokenInterceptor(
      SharedPreferences sharedPrefs) {
    // A null interceptor from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBearerTokenInterceptor(sharedPrefs));
  }
}
