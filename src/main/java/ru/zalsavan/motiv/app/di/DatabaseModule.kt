/*
 * Exposes the app database and four of its DAOs to injection. Each DAO provider asks Hilt for
 * MotivDatabase, and that request always calls getInstance first, so every DAO injection goes
 * through the same accessor. None of these providers is scoped, so a DAO injected twice may be two
 * separate objects.
 */
package ru.zalsavan.motiv.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ru.zalsavan.motiv.app.db.MotivDatabase
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao
import ru.zalsavan.motiv.app.db.dao.IconDao
import ru.zalsavan.motiv.app.db.dao.IndicatorDao
import ru.zalsavan.motiv.app.db.dao.MediaDao

/**
 * Hilt module for the Room database and its DAOs. The database itself is one per process
 * ([MotivDatabase.getInstance]); the DAOs are taken from it on each injection.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Unscoped, so which database instance callers get is decided entirely by getInstance.
     */
    @Provides
    fun provideMotivDatabase(@ApplicationContext context: Context): MotivDatabase =
        MotivDatabase.getInstance(context)

    @Provides
    fun provideAboutTariffDao(database: MotivDatabase): AboutTariffDao = database.aboutTariffDao()

    /**
     * Named with Indicators but returns IndicatorDao; Hilt matches providers by return type, so
     * the name has no effect on injection.
     */
    @Provides
    fun provideIndicatorsDao(database: MotivDatabase): IndicatorDao = database.indicatorDao()

    @Provides
    fun provideMediaDao(database: MotivDatabase): MediaDao = database.mediaDao()

    @Provides
    fun provideIconDao(database: MotivDatabase): IconDao = database.iconDao()
}
