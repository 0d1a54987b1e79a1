/*
 * Supplies LoginSettingsRepository from RepositoryModule, with BlitzService as its only
 * dependency. The factory stores a BlitzService provider, and get() resolves it and hands the
 * service to the static provide method, which forwards to RepositoryModule.INSTANCE.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.BlitzService;
import ru.zalsavan.motiv.app.repository.login_settings.LoginSettingsRepository;

/**
 * Supplies LoginSettingsRepository from a BlitzService. Each get() calls the module again, with no
 * memoisation in this class.
 */
public final class RepositoryModule_ProvideLoginSettingsRepositoryFactory implements Factory<LoginSettingsRepository> {
  /**
   * Whether the same BlitzService is reused across calls depends on this provider's scope.
   */
  private final Provider<BlitzService> blitzServiceProvider;

  /**
   * Private, so construction goes through create().
   */
  private RepositoryModule_ProvideLoginSettingsRepositoryFactory(
      Provider<BlitzService> blitzServiceProvider) {
    this.blitzServiceProvider = blitzServiceProvider;
  }

  @Override
  public LoginSettingsRepository get() {
    // BlitzService is resolved lazily, on the call, so building the factory does not create the
    // service.
    return provideLoginSettingsRepository(blitzServiceProvider.get());
  }

  /**
   * Returns a new factory per call; the provider is kept, not resolved.
   */
  public static RepositoryModule_ProvideLoginSettingsRepositoryFactory create(
      Provider<BlitzService> blitzServiceProvider) {
    return new RepositoryModule_ProvideLoginSettingsRepositoryFactory(blitzServiceProvider);
  }

  public static LoginSettingsRepository provideLoginSettingsRepository(BlitzService blitzService) {
    // Fails fast with an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoginSettingsRepository(blitzService));
  }
}
