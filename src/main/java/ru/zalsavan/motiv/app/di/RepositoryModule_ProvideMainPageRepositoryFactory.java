/*
 * Supplies MainPageRepository from RepositoryModule, combining AuthServices and
 * SubscriberServices, four DAOs (AboutTariffDao, IndicatorDao, MediaDao, IconDao) and
 * SharedPreferences. The factory stores a provider for each of the seven inputs. get() resolves
 * them, and the static provide method forwards the values to RepositoryModule.INSTANCE. Because
 * resolution happens in get() rather than at construction, building the factory creates none of
 * the services, DAOs or preferences. The static method can be used directly when all seven values
 * are already at hand.
 */
package ru.zalsavan.motiv.app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao;
import ru.zalsavan.motiv.app.db.dao.IconDao;
import ru.zalsavan.motiv.app.db.dao.IndicatorDao;
import ru.zalsavan.motiv.app.db.dao.MediaDao;
import ru.zalsavan.motiv.app.repository.main_page.MainPageRepository;

/**
 * Builds MainPageRepository from both API services, four DAOs and the auth preferences. Every
 * get() creates through the module; any sharing depends on the providers' scopes.
 */
public final class RepositoryModule_ProvideMainPageRepositoryFactory implements Factory<MainPageRepository> {
  /**
   * The two API service providers. The same service types also feed the cashback repository
   * factory, so any sharing between those repositories follows these providers' scopes.
   */
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<SubscriberServices> subServiceProvider;

  /**
   * The four DAO providers, resolved after the services in get(). Each DAO has its own type, so a
   * mix-up in argument order fails to compile rather than passing the wrong DAO.
   */
  private final Provider<AboutTariffDao> aboutTariffDaoProvider;

  private final Provider<IndicatorDao> indicatorDaoProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<IconDao> iconDaoProvider;

  /**
   * Resolved last in get(), after every service and DAO.
   */
  private final Provider<SharedPreferences> sharedPrefsProvider;

  /**
   * Private; instances come only from create().
   */
  private RepositoryModule_ProvideMainPageRepositoryFactory(
      Provider<AuthServices> authServiceProvider,
      Provider<SubscriberServices> subServiceProvider,
      Provider<AboutTariffDao> aboutTariffDaoProvider,
      Provider<IndicatorDao> indicatorDaoProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<IconDao> iconDaoProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.subServiceProvider = subServiceProvider;
    this.aboutTariffDaoProvider = aboutTariffDaoProvider;
    this.indicatorDaoProvider = indicatorDaoProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.iconDaoProvider = iconDaoProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public MainPageRepository get() {
    // All seven providers are resolved on each call, in the same order as the module parameters. If
    // any provider throws, no repository is built.
    return provideMainPageRepository(authServiceProvider.get(), subServiceProvider.get(), aboutTariffDaoProvider.get(), indicatorDaoProvider.get(), mediaDaoProvider.get(), iconDaoProvider.get(), sharedPrefsProvider.get());
  }

  /**
   * Returns a new factory wrapping the seven providers, none of which is resolved yet.
   */
  public static RepositoryModule_ProvideMainPageRepositoryFactory create(
      Provider<AuthServices> authServiceProvider,
      Provider<SubscriberServices> subServiceProvider,
      Provider<AboutTariffDao> aboutTariffDaoProvider,
      Provider<IndicatorDao> indicatorDaoProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<IconDao> iconDaoProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new RepositoryModule_ProvideMainPageRepositoryFactory(authServiceProvider, subServiceProvider, aboutTariffDaoProvider, indicatorDaoProvider, mediaDaoProvider, iconDaoProvider, sharedPrefsProvider);
  }

  public static MainPageRepository provideMainPageRepository(
      AuthServices authService,
      SubscriberServices subService,
      AboutTariffDao aboutTariffDao,
      IndicatorDao indicatorDao,
      MediaDao mediaDao,
      IconDao iconDao,
      SharedPreferences sharedPrefs) {
    // Null from the module becomes an exception here, so callers of get() never receive a null
    // MainPageRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMainPageRepository(authService, subService, aboutTariffDao, indicatorDao, mediaDao, iconDao, sharedPrefs));
  }
}
