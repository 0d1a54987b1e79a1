/*
 * Supplies OpeningWebResourcesRepositoryImpl objects for Dagger: create keeps the BlitzService
 * provider, and get reads it on each call and passes the result to newInstance.
 */
package ru.zalsavan.motiv.app.repository.web_resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.BlitzService;

public final class OpeningWebResourcesRepositoryImpl_Factory implements Factory<OpeningWebResourcesRepositoryImpl> {
  private final Provider<BlitzService> serviceProvider;

  private OpeningWebResourcesRepositoryImpl_Factory(Provider<BlitzService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OpeningWebResourcesRepositoryImpl get() {
    // Nothing is cached here; every get builds a new repository, with the service obtained from
    // the provider at that moment.
    return newInstance(serviceProvider.get());
  }

  public static OpeningWebResourcesRepositoryImpl_Factory create(
      Provider<BlitzService> serviceProvider) {
    return new OpeningWebResourcesRepositoryImpl_Factory(serviceProvider);
  }

  public static OpeningWebResourcesRepositoryImpl newInstance(BlitzService service) {
    return new OpeningWebResourcesRepositoryImpl(service);
  }
}
