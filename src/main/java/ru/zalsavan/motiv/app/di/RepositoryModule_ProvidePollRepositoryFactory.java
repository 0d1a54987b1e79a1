/*
 * Creates a PollRepository from three services: AuthServices, SubscriberServices and
 * CheckBadWordService. get resolves the three providers in that order and passes the results to
 * providePollRepository, which calls RepositoryModule.INSTANCE and rejects a null result.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.CheckBadWordService;
import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.repository.polls.PollRepository;

public final class RepositoryModule_ProvidePollRepositoryFactory implements Factory<PollRepository> {
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<SubscriberServices> subServiceProvider;

  private final Provider<CheckBadWordService> checkBadWordServiceProvider;

  /**
   * Only create calls this; the three providers are kept as given and are first resolved inside
   * get.
   */
  private RepositoryModule_ProvidePollRepositoryFactory(
      Provider<AuthServices> authServiceProvider, Provider<SubscriberServices> subServiceProvider,
      Provider<CheckBadWordService> checkBadWordServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.subServiceProvider = subServiceProvider;
    this.checkBadWordServiceProvider = checkBadWordServiceProvider;
  }

  @Override
  public PollRepository get() {
    // Java evaluates arguments left to right, so AuthServices is obtained before
    // SubscriberServices and CheckBadWordService; each get repeats all three lookups.
    return providePollRepository(authServiceProvider.get(), subServiceProvider.get(), checkBadWordServiceProvider.get());
  }

  public static RepositoryModule_ProvidePollRepositoryFactory create(
      Provider<AuthServices> authServiceProvider, Provider<SubscriberServices> subServiceProvider,
      Provider<CheckBadWordService> checkBadWordServiceProvider) {
    return new RepositoryModule_ProvidePollRepositoryFactory(authServiceProvider, subServiceProvider, checkBadWordServiceProvider);
  }

  public static PollRepository providePollRepository(AuthServices authService,
      SubscriberServices subService, CheckBadWordService checkBadWordService) {
    // checkNotNullFromProvides turns a null from the module method into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePollRepository(authService, subService, checkBadWordService));
  }
}
