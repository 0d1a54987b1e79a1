/*
 * Supplies a BlitzService by handing a ContentTypeInterceptor from its provider to
 * NetworkModule.provideBlitzService. Unlike AuthServices, it depends on that single interceptor
 * only. Nothing is cached, so each get() resolves the interceptor and calls the module again.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.BlitzService;
import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideBlitzServiceFactory implements Factory<BlitzService> {
  private final Provider<ContentTypeInterceptor> contentTypeInterceptorProvider;

  private NetworkModule_ProvideBlitzServiceFactory(
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider) {
    this.contentTypeInterceptorProvider = contentTypeInterceptorProvider;
  }

  @Override
  public BlitzService get() {
    // The ContentTypeInterceptor is fetched only when a BlitzService is requested.
    return provideBlitzService(contentTypeInterceptorProvider.get());
  }

  public static NetworkModule_ProvideBlitzServiceFactory create(
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider) {
    return new NetworkModule_ProvideBlitzServiceFactory(contentTypeInterceptorProvider);
  }

  public static BlitzService provideBlitzService(
      ContentTypeInterceptor contentTypeInterceptor) {
    // This can be called directly with an interceptor, and a null service from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBlitzService(contentTypeInterceptor));
  }
}
