/*
 * Supplies a SharedPreferences by passing a Context from its provider to
 * AppModule.provideSharedPreferencesTempValue. This factory keeps no result, so every get()
 * resolves the Context and calls the module anew.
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
public final class AppModule_ProvideSharedPreferencesTempValueFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideSharedPreferencesTempValueFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is taken from the provider only here, at request time.
    return provideSharedPreferencesTempValue(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesTempValueFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesTempValueFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferencesTempValue(Context context) {
    // Callers holding a Context can use this directly, and the module's result passes through only
    // if it is non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferencesTempValue(context));
  }
}
