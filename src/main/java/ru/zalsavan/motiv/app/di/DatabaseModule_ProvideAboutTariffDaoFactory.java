/*
 * Supplies an AboutTariffDao by obtaining a MotivDatabase from its provider and asking
 * DatabaseModule.provideAboutTariffDao for the DAO. The database is requested on every get(), so
 * whether the same instance comes back depends on the provider supplied to create.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.db.MotivDatabase;
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideAboutTariffDaoFactory implements Factory<AboutTariffDao> {
  private final Provider<MotivDatabase> databaseProvider;

  private DatabaseModule_ProvideAboutTariffDaoFactory(Provider<MotivDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AboutTariffDao get() {
    // The database is resolved here, only when a DAO is requested.
    return provideAboutTariffDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAboutTariffDaoFactory create(
      Provider<MotivDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAboutTariffDaoFactory(databaseProvider);
  }

  public static AboutTariffDao provideAboutTariffDao(MotivDatabase database) {
    // A null DAO from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAboutTariffDao(database));
  }
}
