/*
 * Supplies an IconDao by fetching a MotivDatabase from its provider and passing it to
 * DatabaseModule.provideIconDao. Each get() repeats both steps, and any reuse of the database
 * comes from the provider given to create.
 */
package ru.zalsavan.motiv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.db.MotivDatabase;
import ru.zalsavan.motiv.app.db.dao.IconDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideIconDaoFactory implements Factory<IconDao> {
  private final Provider<MotivDatabase> databaseProvider;

  private DatabaseModule_ProvideIconDaoFactory(Provider<MotivDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IconDao get() {
    // The database provider is consulted on each request, not at construction.
    return provideIconDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideIconDaoFactory create(
      Provider<MotivDatabase> databaseProvider) {
    return new DatabaseModule_ProvideIconDaoFactory(databaseProvider);
  }

  public static IconDao provideIconDao(MotivDatabase database) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIconDao(database));
  }
}
