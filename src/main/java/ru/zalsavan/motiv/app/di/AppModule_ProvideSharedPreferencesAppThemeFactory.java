/*
 * Supplies a SharedPreferences by handing a Context, fetched from its provider, to
 * AppModule.provideSharedPreferencesAppTheme. The factory holds only that provider, so each get()
 * repeats both the lookup and the module call.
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
public final class AppModule_ProvideSharedPreferencesAppThemeFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideSharedPreferencesAppThemeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context provider is consulted on each call, never earlier.
    return provideSharedPreferencesAppTheme(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesAppThemeFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesAppThemeFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferencesAppTheme(Context context) {
    // A null from the module ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferencesAppTheme(context));
  }
}
