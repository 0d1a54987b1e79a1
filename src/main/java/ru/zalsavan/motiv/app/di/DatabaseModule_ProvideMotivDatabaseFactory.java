/*
 * Supplies the MotivDatabase by passing a Context from its provider to
 * DatabaseModule.provideMotivDatabase. This factory stores nothing, so every get() calls the
 * module again; the DAO factories here receive their database through a provider of this type.
 */
package ru.zalsavan.motiv.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.db.MotivDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideMotivDatabaseFactory implements Factory<MotivDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideMotivDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MotivDatabase get() {
    // The Context is resolved only when the database is requested.
    return provideMotivDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideMotivDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideMotivDatabaseFactory(contextProvider);
  }

  public static MotivDatabase provideMotivDatabase(Context context) {
    // A null database from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMotivDatabase(context));
  }
}
