/*
 * Supplies MainAuthRepository from RepositoryModule, built from AuthServices and BlitzService. The
 * factory keeps a provider for each. get() resolves both and passes them to the static provide
 * method, which calls RepositoryModule.INSTANCE. Code that already holds both services can call
 * the static method directly and skip the providers.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.BlitzService;
import ru.zalsavan.motiv.app.repository.main_auth.MainAuthRepository;

/**
 * Builds MainAuthRepository from the auth API and the Blitz service. No caching happens here, so
 * each get() makes a new module call.
 */
public final class RepositoryModule_ProvideMainAuthRepositoryFactory implements Factory<MainAuthRepository> {
  /**
   * Both providers stay unresolved until get(). Their scopes decide whether these services are
   * shared with other repositories, such as the login settings one, which also takes a
   * BlitzService.
   */
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<BlitzService> blitzServiceProvider;

  private RepositoryModule_ProvideMainAuthRepositoryFactory(
      Provider<AuthServices> authServiceProvider, Provider<BlitzService> blitzServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.blitzServiceProvider = blitzServiceProvider;
  }

  @Override
  public MainAuthRepository get() {
    // Arguments are resolved in declaration order, auth first and then Blitz, following the module
    // signature.
    return provideMainAuthRepository(authServiceProvider.get(), blitzServiceProvider.get());
  }

  /**
   * Returns a new factory each call; the auth provider comes first, as in the constructor.
   */
  public static RepositoryModule_ProvideMainAuthRepositoryFactory create(
      Provider<AuthServices> authServiceProvider, Provider<BlitzService> blitzServiceProvider) {
    return new RepositoryModule_ProvideMainAuthRepositoryFactory(authServiceProvider, blitzServiceProvider);
  }

  public static MainAuthRepository provideMainAuthRepository(
      AuthServices authService, BlitzService blitzService) {
    // Throws if the module returns null, so a missing repository shows up at injection time rather
    // than at first use.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMainAuthRepository(authService, blitzService));
  }
}
