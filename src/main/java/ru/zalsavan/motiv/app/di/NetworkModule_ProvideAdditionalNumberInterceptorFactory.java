/*
 * Supplies an AdditionalNumberInterceptor from NetworkModule.provideAdditionalNumberInterceptor,
 * which takes no inputs. A single shared factory object therefore serves all callers.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zalsavan.motiv.app.utils.AdditionalNumberInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAdditionalNumberInterceptorFactory implements Factory<AdditionalNumberInterceptor> {
  @Override
  public AdditionalNumberInterceptor get() {
    // Each get() calls the module again, so this factory itself keeps no interceptor.
    return provideAdditionalNumberInterceptor();
  }

  public static NetworkModule_ProvideAdditionalNumberInterceptorFactory create() {
    // The same factory instance is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static AdditionalNumberInterceptor provideAdditionalNumberInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdditionalNumberInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * The holder is loaded on first use of create(), and class initialization builds this instance
     * exactly once.
     */
    static final NetworkModule_ProvideAdditionalNumberInterceptorFactory INSTANCE = new NetworkModule_ProvideAdditionalNumberInterceptorFactory();
  }
}
