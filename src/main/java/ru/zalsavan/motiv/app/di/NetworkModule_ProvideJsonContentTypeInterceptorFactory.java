/*
 * Supplies the ContentTypeInterceptor from NetworkModule's JSON provider method. get() forwards to
 * the static method, which calls NetworkModule.INSTANCE and rejects null.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zalsavan.motiv.app.utils.ContentTypeInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideJsonContentTypeInterceptorFactory implements Factory<ContentTypeInterceptor> {
  @Override
  public ContentTypeInterceptor get() {
    return provideJsonContentTypeInterceptor();
  }

  // Always returns the same factory, because it holds no state and needs no providers.
  public static NetworkModule_ProvideJsonContentTypeInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call asks the module for a new interceptor; a null result throws.
  public static ContentTypeInterceptor provideJsonContentTypeInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJsonContentTypeInterceptor());
  }

  // Lazy holder: the JVM creates INSTANCE only once, on the first create() call.
  private static final class InstanceHolder {
    static final NetworkModule_ProvideJsonContentTypeInterceptorFactory INSTANCE = new NetworkModule_ProvideJsonContentTypeInterceptorFactory();
  }
}
