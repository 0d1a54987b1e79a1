/*
 * Room access to indicator_table: a bulk replacing insert, an observable read of all rows, and a
 * delete of every row.
 */
package ru.zalsavan.motiv.app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import ru.zalsavan.motiv.app.db.entities.IndicatorEntity

@Dao
interface IndicatorDao {

    /**
     * An id of 0 becomes NULL through nullif, so SQLite assigns one; unlim is stored as 1 or 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllIndicators(indicatorEntities: List<IndicatorEntity>)

    /**
     * Every row read builds a non-null item.
     */
    @Query("SELECT * FROM indicator_table")
    fun getAllIndicators(): Observable<List<IndicatorEntity?>>

    @Query("DELETE FROM indicator_table")
    fun deleteAllIndicators(): Completable
}
