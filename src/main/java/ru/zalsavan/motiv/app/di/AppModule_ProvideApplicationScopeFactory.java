/*
 * Hands Dagger the application CoroutineScope through a stateless factory that is shared as one
 * instance. Both get and the static provideApplicationScope call AppModule's method, so every call
 * builds a new scope.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  // Not cached here: each call yields a new CoroutineScope with its own SupervisorJob.
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  // Holds no state, so one lazily created instance serves every caller.
  public static AppModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Rejects a null scope from the module; the component caches the one result.
  public static CoroutineScope provideApplicationScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationScope());
  }

  // INSTANCE is created once, the first time create is called, under the JVM's class
  // initialisation lock.
  private static final class InstanceHolder {
    static final AppModule_ProvideApplicationScopeFactory INSTANCE = new AppModule_ProvideApplicationScopeFactory();
  }
}
