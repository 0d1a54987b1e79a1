/*
 * Declares the app's Room database over four entity tables at schema version 13 and hands out one
 * shared instance per process, built on the first request. Callers reach the tables only through
 * the four abstract DAO getters.
 */
package ru.zalsavan.motiv.app.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao
import ru.zalsavan.motiv.app.db.dao.IconDao
import ru.zalsavan.motiv.app.db.dao.IndicatorDao
import ru.zalsavan.motiv.app.db.dao.MediaDao
import ru.zalsavan.motiv.app.db.entities.AboutTariffEntity
import ru.zalsavan.motiv.app.db.entities.IndicatorEntity
import ru.zalsavan.motiv.app.db.entities.MediaEntity
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity

@Database(
    entities = [
        MediaEntity::class,
        ServiceIconEntity::class,
        AboutTariffEntity::class,
        IndicatorEntity::class
    ],
    version = 13,
    exportSchema = true
)
abstract class MotivDatabase : RoomDatabase() {

    abstract fun mediaDao(): MediaDao

    abstract fun iconDao(): IconDao

    abstract fun aboutTariffDao(): AboutTariffDao

    abstract fun indicatorDao(): IndicatorDao

    companion object {

        /**
         * Volatile so a thread that reads the field without taking the lock still sees a fully
         * built instance.
         */
        @Volatile
        private var instance: MotivDatabase? = null

        private const val DATABASE_NAME = "motiv_database"

        fun getInstance(context: Context): MotivDatabase {
            // Checks twice, outside and inside the lock, so concurrent first calls build only one
            // database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): MotivDatabase {
            // The application context keeps the singleton from holding an Activity. Any version
            // change without a migration drops the tables and recreates them empty.
            return Room.databaseBuilder(
                context = context.applicationContext,
                klass = MotivDatabase::class.java,
                name = DATABASE_NAME,
            ).fallbackToDestructiveMigration(dropAllTables = true).build()
        }
    }
}
