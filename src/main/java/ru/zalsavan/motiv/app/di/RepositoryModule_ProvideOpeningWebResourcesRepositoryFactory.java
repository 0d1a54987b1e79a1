/*
 * Provides an OpeningWebResourcesRepository backed by a BlitzService; get resolves the service
 * through the stored provider, and the static method forwards it to RepositoryModule.INSTANCE.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.BlitzService;
import ru.zalsavan.motiv.app.repository.web_resources.OpeningWebResourcesRepository;

public final class RepositoryModule_ProvideOpeningWebResourcesRepositoryFactory implements Factory<OpeningWebResourcesRepository> {
  private final Provider<BlitzService> blitzServiceProvider;

  private RepositoryModule_ProvideOpeningWebResourcesRepositoryFactory(
      Provider<BlitzService> blitzServiceProvider) {
    this.blitzServiceProvider = blitzServiceProvider;
  }

  @Override
  public OpeningWebResourcesRepository get() {
    // This factory keeps no instance, so each get resolves the provider and calls the module
    // method once more.
    return provideOpeningWebResourcesRepository(blitzServiceProvider.get());
  }

  public static RepositoryModule_ProvideOpeningWebResourcesRepositoryFactory create(
      Provider<BlitzService> blitzServiceProvider) {
    return new RepositoryModule_ProvideOpeningWebResourcesRepositoryFactory(blitzServiceProvider);
  }

  public static OpeningWebResourcesRepository provideOpeningWebResourcesRepository(
      BlitzService blitzService) {
    // Being static, it can be called with a ready BlitzService and no factory; a null return from
    // the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOpeningWebResourcesRepository(blitzService));
  }
}
