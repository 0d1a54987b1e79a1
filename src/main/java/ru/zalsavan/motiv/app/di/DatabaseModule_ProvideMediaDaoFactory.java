/*
 * Builds MediaDao for Dagger from a provider of the database, calling the module's method each
 * time get runs. The database is fetched through the Provider only when a DAO is requested, not
 * when the factory is created.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.db.MotivDatabase;
import ru.zalsavan.motiv.app.db.dao.MediaDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideMediaDaoFactory implements Factory<MediaDao> {
  // A Provider rather than the database itself, so the factory can exist before any database is
  // opened.
  private final Provider<MotivDatabase> databaseProvider;

  private DatabaseModule_ProvideMediaDaoFactory(Provider<MotivDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MediaDao get() {
    return provideMediaDao(databaseProvider.get());
  }

  // A new factory on each create, since each one holds its own database provider.
  public static DatabaseModule_ProvideMediaDaoFactory create(
      Provider<MotivDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMediaDaoFactory(databaseProvider);
  }

  // A null DAO from the database is turned into an exception here.
  public static MediaDao provideMediaDao(MotivDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMediaDao(database));
  }
}
