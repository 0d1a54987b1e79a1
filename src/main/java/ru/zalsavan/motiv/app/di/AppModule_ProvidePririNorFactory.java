/*
 * Supplies an IPririNor by taking a Settings and a Context from their providers and handing both
 * to AppModule.providePririNor. Each get() asks both providers again and calls the module once
 * more, because this class keeps no instance of its own.
 */
package ru.zalsavan.motiv.app.di;

import android.content.Context;

import com.pririnor.pririnor_sdk.IPririNor;
import com.pririnor.pririnor_sdk.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePririNorFactory implements Factory<IPririNor> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidePririNorFactory(Provider<Settings> settingsProvider,
      Provider<Context> contextProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPririNor get() {
    // Settings is requested before Context, since Java evaluates arguments left to right.
    return providePririNor(settingsProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidePririNorFactory create(Provider<Settings> settingsProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePririNorFactory(settingsProvider, contextProvider);
  }

  public static IPririNor providePririNor(Settings settings, Context context) {
    // A null result from the module becomes a NullPointerException here, so it never reaches the
    // object graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePririNor(settings, context));
  }
}
