/*
 * Supplies a SharedPreferences from AppModule.provideSharedPreferencesAuth, using a Context pulled
 * from its provider. No result is stored here, so repeated get() calls each invoke the module
 * again.
 */
package ru.zalsavan.motiv.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSharedPreferencesAuthFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideSharedPreferencesAuthFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched lazily, at the moment an instance is requested.
    return provideSharedPreferencesAuth(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesAuthFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesAuthFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferencesAuth(Context context) {
    // This static form skips the provider and takes the Context directly, and a null module result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferencesAuth(context));
  }
}
