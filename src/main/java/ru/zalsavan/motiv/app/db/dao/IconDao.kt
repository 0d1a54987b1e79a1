/*
 * Room access to service_icon_table: a bulk replacing insert, an observable read, and a delete of
 * every row.
 */
package ru.zalsavan.motiv.app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity

@Dao
interface IconDao {

    /**
     * Ids are bound as given, so 0 stays 0; Booleans are stored as 1 or 0, and a null visibility
     * as NULL.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllIcons(iconList: List<ServiceIconEntity>)

    /**
     * Re-runs whenever service_icon_table changes.
     */
    @Query("SELECT * FROM service_icon_table ORDER BY rank ASC")
    fun getAllIcons(): Observable<List<ServiceIconEntity>>

    @Query("DELETE FROM service_icon_table")
    fun deleteAllIcons(): Completable
}
