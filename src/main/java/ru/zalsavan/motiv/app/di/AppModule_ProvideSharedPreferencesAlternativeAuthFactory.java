/*
 * Supplies a SharedPreferences by passing a Context from its provider to
 * AppModule.provideSharedPreferencesAlternativeAuth. Nothing is cached, so every get() fetches the
 * Context again and makes a fresh module call.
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
public final class AppModule_ProvideSharedPreferencesAlternativeAuthFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideSharedPreferencesAlternativeAuthFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved only when an instance is requested, not when the factory is built.
    return provideSharedPreferencesAlternativeAuth(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesAlternativeAuthFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesAlternativeAuthFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferencesAlternativeAuth(Context context) {
    // This can be called directly with a Context, and a null from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferencesAlternativeAuth(context));
  }
}
