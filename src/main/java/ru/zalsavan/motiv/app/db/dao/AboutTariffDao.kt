/*
 * Room access to about_tariff_table: a replacing insert, an observable read of one row, and a
 * delete of every row.
 */
package ru.zalsavan.motiv.app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import ru.zalsavan.motiv.app.db.entities.AboutTariffEntity

@Dao
interface AboutTariffDao {

    /**
     * An id of 0 is bound through nullif as NULL, so SQLite assigns a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAboutTariff(aboutTariff: AboutTariffEntity)

    /**
     * Only the first row is read, and an empty table yields null.
     */
    @Query("SELECT * FROM about_tariff_table")
    fun getAboutTariff(): Observable<AboutTariffEntity>

    @Query("DELETE FROM about_tariff_table")
    fun deleteAboutTariff(): Completable
}
