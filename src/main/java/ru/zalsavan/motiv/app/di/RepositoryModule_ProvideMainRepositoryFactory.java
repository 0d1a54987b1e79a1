/*
 * Supplies a MainRepository to Dagger: get resolves an AuthServices from the stored provider and
 * passes it to the static provideMainRepository, which delegates to the RepositoryModule
 * singleton.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.repository.main.MainRepository;

public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<AuthServices> authServiceProvider;

  private RepositoryModule_ProvideMainRepositoryFactory(Provider<AuthServices> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public MainRepository get() {
    return provideMainRepository(authServiceProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(
      Provider<AuthServices> authServiceProvider) {
    return new RepositoryModule_ProvideMainRepositoryFactory(authServiceProvider);
  }

  public static MainRepository provideMainRepository(AuthServices authService) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails here at injection rather than later when it is used.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMainRepository(authService));
  }
}
