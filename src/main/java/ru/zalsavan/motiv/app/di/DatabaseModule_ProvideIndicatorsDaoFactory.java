/*
 * Supplies an IndicatorDao by resolving a MotivDatabase through its provider and handing it to
 * DatabaseModule.provideIndicatorsDao. No value is cached in this factory, so repeated get() calls
 * resolve the database and call the module again.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.db.MotivDatabase;
import ru.zalsavan.motiv.app.db.dao.IndicatorDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideIndicatorsDaoFactory implements Factory<IndicatorDao> {
  private final Provider<MotivDatabase> databaseProvider;

  private DatabaseModule_ProvideIndicatorsDaoFactory(Provider<MotivDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IndicatorDao get() {
    // The MotivDatabase is looked up lazily, at request time.
    return provideIndicatorsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideIndicatorsDaoFactory create(
      Provider<MotivDatabase> databaseProvider) {
    return new DatabaseModule_ProvideIndicatorsDaoFactory(databaseProvider);
  }

  public static IndicatorDao provideIndicatorsDao(MotivDatabase database) {
    // This can be called directly with a database, and a null DAO is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIndicatorsDao(database));
  }
}
