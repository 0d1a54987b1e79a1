/*
 * Room access to media_table: a bulk replacing insert, an observable read of all rows, and a
 * delete of every row.
 */
package ru.zalsavan.motiv.app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import ru.zalsavan.motiv.app.db.entities.MediaEntity

@Dao
interface MediaDao {

    /**
     * A row whose primary key matches a stored row replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllMedia(mediaList: List<MediaEntity>)

    @Query("SELECT * FROM media_table")
    fun getAllMedia(): Observable<List<MediaEntity>>

    @Query("DELETE FROM media_table")
    fun deleteAllMedia(): Completable
}
