/*
 * Supplies AccountRepository from RepositoryModule, built from SubscriberServices,
 * CheckBadWordService, SharedPreferences and a Context. The factory keeps one provider per
 * dependency. get() resolves them and passes the four values to the static provide method, which
 * forwards to RepositoryModule.INSTANCE. The static method can also be called directly with ready
 * instances, bypassing the providers. create() builds a fresh factory per call, so each factory
 * holds its own providers.
 */
package ru.zalsavan.motiv.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.account.data.repository.AccountRepository;
import ru.zalsavan.motiv.app.api.CheckBadWordService;
import ru.zalsavan.motiv.app.api.SubscriberServices;

/**
 * Builds the concrete AccountRepository from the subscriber and bad-word services, the auth
 * preferences and the application context. Nothing is cached here, so each get() makes a new
 * repository.
 */
public final class RepositoryModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  /**
   * The two API services, like the preferences and the context, come from outside. Whether they
   * are shared across repositories depends on the scopes of the providers given to create().
   */
  private final Provider<SubscriberServices> subServiceProvider;

  private final Provider<CheckBadWordService> checkBadWordServiceProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private; create() is the only way to obtain an instance.
   */
  private RepositoryModule_ProvideAccountRepositoryFactory(
      Provider<SubscriberServices> subServiceProvider,
      Provider<CheckBadWordService> checkBadWordServiceProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Context> contextProvider) {
    this.subServiceProvider = subServiceProvider;
    this.checkBadWordServiceProvider = checkBadWordServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountRepository get() {
    // All four providers are resolved on each call, in the order of the module parameters.
    return provideAccountRepository(subServiceProvider.get(), checkBadWordServiceProvider.get(), sharedPrefsProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory each time; the providers are stored, not resolved.
   */
  public static RepositoryModule_ProvideAccountRepositoryFactory create(
      Provider<SubscriberServices> subServiceProvider,
      Provider<CheckBadWordService> checkBadWordServiceProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideAccountRepositoryFactory(subServiceProvider, checkBadWordServiceProvider, sharedPrefsProvider, contextProvider);
  }

  /**
   * Arguments pass straight through in the module method's order. If a provider threw in get(),
   * this method is never reached.
   */
  public static AccountRepository provideAccountRepository(
      SubscriberServices subService,
      CheckBadWordService checkBadWordService,
      SharedPreferences sharedPrefs,
      Context context) {
    // Throws if the module returns null, so an AccountRepository is never injected as null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAccountRepository(subService, checkBadWordService, sharedPrefs, context));
  }
}
