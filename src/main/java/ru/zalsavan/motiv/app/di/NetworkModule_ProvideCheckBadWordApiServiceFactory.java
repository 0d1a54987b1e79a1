/*
 * Supplies the CheckBadWordService binding. Both get() and the static provide method delegate to
 * NetworkModule.INSTANCE and reject a null result. create() hands out one shared factory instance,
 * since the factory holds no state.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zalsavan.motiv.app.api.CheckBadWordService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideCheckBadWordApiServiceFactory implements Factory<CheckBadWordService> {
  @Override
  public CheckBadWordService get() {
    return provideCheckBadWordApiService();
  }

  public static NetworkModule_ProvideCheckBadWordApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A new service is asked for on each call; a null one throws.
  public static CheckBadWordService provideCheckBadWordApiService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCheckBadWordApiService());
  }

  // The JVM initialises this holder class only on first access, so the single factory is built
  // lazily and without locks.
  private static final class InstanceHolder {
    static final NetworkModule_ProvideCheckBadWordApiServiceFactory INSTANCE = new NetworkModule_ProvideCheckBadWordApiServiceFactory();
  }
}
