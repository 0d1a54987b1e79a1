/*
 * Supplies CodeWordRepository from RepositoryModule, with SubscriberServices as its only input.
 * get() resolves the stored provider and passes the service to the static provide method, which
 * delegates to RepositoryModule.INSTANCE. The static method lets code that already holds the
 * service obtain the repository without a provider.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepository;

/**
 * Creates CodeWordRepository from SubscriberServices alone, without caching in this class.
 */
public final class RepositoryModule_ProvideCodeWordRepositoryFactory implements Factory<CodeWordRepository> {
  private final Provider<SubscriberServices> subServiceProvider;

  /**
   * Private; create() is the entry point and stores the provider unresolved.
   */
  private RepositoryModule_ProvideCodeWordRepositoryFactory(
      Provider<SubscriberServices> subServiceProvider) {
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public CodeWordRepository get() {
    // The SubscriberServices provider is asked on every get().
    return provideCodeWordRepository(subServiceProvider.get());
  }

  /**
   * Each call builds a separate factory around the given provider.
   */
  public static RepositoryModule_ProvideCodeWordRepositoryFactory create(
      Provider<SubscriberServices> subServiceProvider) {
    return new RepositoryModule_ProvideCodeWordRepositoryFactory(subServiceProvider);
  }

  public static CodeWordRepository provideCodeWordRepository(SubscriberServices subService) {
    // Throws if the module returns null, so a CodeWordRepository is never injected as null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCodeWordRepository(subService));
  }
}
