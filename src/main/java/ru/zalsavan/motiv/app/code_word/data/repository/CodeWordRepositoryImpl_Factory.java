/*
 * Creates CodeWordRepositoryImpl objects for Dagger around the SubscriberServices that the
 * captured provider returns. The provider is read on each get, so every call yields a new
 * repository, while the scope of SubscriberServices determines whether that dependency is shared.
 */
package ru.zalsavan.motiv.app.code_word.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.SubscriberServices;

public final class CodeWordRepositoryImpl_Factory implements Factory<CodeWordRepositoryImpl> {
  private final Provider<SubscriberServices> subServiceProvider;

  private CodeWordRepositoryImpl_Factory(Provider<SubscriberServices> subServiceProvider) {
    this.subServiceProvider = subServiceProvider;
  }

  @Override
  public CodeWordRepositoryImpl get() {
    return newInstance(subServiceProvider.get());
  }

  public static CodeWordRepositoryImpl_Factory create(
      Provider<SubscriberServices> subServiceProvider) {
    return new CodeWordRepositoryImpl_Factory(subServiceProvider);
  }

  /**
   * This method skips the provider, so callers can build the repository from a SubscriberServices
   * they already have.
   */
  public static CodeWordRepositoryImpl newInstance(SubscriberServices subService) {
    return new CodeWordRepositoryImpl(subService);
  }
}
