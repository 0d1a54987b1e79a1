/*
 * Sets MyApplication's workerFactory field to a HiltWorkerFactory taken from a provider, either
 * through an injector instance made by create or directly through the static setter.
 */
package ru.zalsavan.motiv.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private MyApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Asks the provider for the factory on every injectMembers call, not in the constructor, and
    // then delegates to the static setter.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static MembersInjector<MyApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MyApplication_MembersInjector(workerFactoryProvider);
  }

  public static void injectWorkerFactory(MyApplication instance,
      HiltWorkerFactory workerFactory) {
    // Writes the field directly, so MyApplication.workerFactory has to stay accessible from this
    // class.
    instance.workerFactory = workerFactory;
  }
}
