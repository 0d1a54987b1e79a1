/*
 * Stores MediaEntity rows in media_table and reads them back, mapping each of the nine fields to a
 * column by position and name. Inserts go through one adapter built in init, whose INSERT OR
 * REPLACE overwrites any existing row that conflicts on a key. getAllMedia returns an Observable
 * that reruns its query when media_table changes, while deleteAllMedia returns a Completable that
 * clears the table only once subscribed. Booleans are stored as 0 or 1, and nullable fields
 * round-trip as SQL NULL.
 */
package ru.zalsavan.motiv.app.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createCompletable
import androidx.room.RxRoom.Companion.createObservable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.reflect.KClass
import ru.zalsavan.motiv.app.db.entities.MediaEntity

@Suppress("unchecked_cast", "LocalVariableName")
public class MediaDao_Impl(
  __db: RoomDatabase,
) : MediaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMediaEntity: EntityInsertAdapter<MediaEntity>
  init {
    this.__db = __db
    // The adapter prepares its SQL from createQuery and fills the placeholders with bind for each
    // entity in the list it is given.
    this.__insertAdapterOfMediaEntity = object : EntityInsertAdapter<MediaEntity>() {
      // The column order here fixes the bind indices below: id is 1 and is_stat is 9, so the two
      // must change together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `media_table` (`id`,`banner_name`,`rank`,`path`,`link`,`active`,`is_loyalty`,`is_obmen`,`is_stat`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MediaEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.bannerName)
        statement.bindLong(3, entity.rank.toLong())
        statement.bindText(4, entity.path)
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLink)
        }
        // active is non-null, so it is always written as 1 or 0 and never as NULL.
        val _tmp: Int = if (entity.active) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpIsLoyalty: Boolean? = entity.isLoyalty
        // A null Boolean stays null and becomes SQL NULL below; false is written as 0, so a NULL
        // column means unknown rather than false.
        val _tmp_1: Int? = _tmpIsLoyalty?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmpIsObmen: Boolean? = entity.isObmen
        val _tmp_2: Int? = _tmpIsObmen?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
        val _tmpIsStat: Boolean? = entity.isStat
        val _tmp_3: Int? = _tmpIsStat?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3.toLong())
        }
      }
    }
  }

  public override fun insertAllMedia(mediaList: List<MediaEntity>): Unit {
    // The write runs blocking on the caller's thread inside a transaction, so it must not be
    // called from the main thread.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMediaEntity.insert(_connection, mediaList)
    }
  }

  public override fun getAllMedia(): Observable<List<MediaEntity>> {
    val _sql: String = "SELECT * FROM media_table ORDER BY rank ASC"
    // The listed table name is what Room watches; any write to media_table makes this query run
    // again and emit a new list.
    return createObservable(__db, false, arrayOf<String>("media_table"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved once before the loop, and a missing column throws here before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBannerName: Int = getColumnIndexOrThrow(_stmt, "banner_name")
        val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_stmt, "is_loyalty")
        val _columnIndexOfIsObmen: Int = getColumnIndexOrThrow(_stmt, "is_obmen")
        val _columnIndexOfIsStat: Int = getColumnIndexOrThrow(_stmt, "is_stat")
        val _result: MutableList<MediaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaEntity
          val _tmpId: Int
          // Column values are read as Long and narrowed with toInt, so values outside the Int
          // range wrap around.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBannerName: String
          _tmpBannerName = _stmt.getText(_columnIndexOfBannerName)
          val _tmpRank: Int
          _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpLink: String?
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink)
          }
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
          // Any non-zero value reads as true; for example, a stored 2 gives true.
          _tmpActive = _tmp != 0
          val _tmpIsLoyalty: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsLoyalty)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsLoyalty).toInt()
          }
          _tmpIsLoyalty = _tmp_1?.let { it != 0 }
          val _tmpIsObmen: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsObmen)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsObmen).toInt()
          }
          _tmpIsObmen = _tmp_2?.let { it != 0 }
          val _tmpIsStat: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsStat)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsStat).toInt()
          }
          _tmpIsStat = _tmp_3?.let { it != 0 }
          _item = MediaEntity(_tmpId,_tmpBannerName,_tmpRank,_tmpPath,_tmpLink,_tmpActive,_tmpIsLoyalty,_tmpIsObmen,_tmpIsStat)
          _result.add(_item)
        }
        // An empty table gives an empty list, not null.
        _result
      } finally {
        // The statement is closed even when a column lookup or a read throws.
        _stmt.close()
      }
    })
  }

  public override fun deleteAllMedia(): Completable {
    val _sql: String = "DELETE FROM media_table"
    // Nothing runs until subscription; the delete then runs as a write in a transaction and
    // notifies getAllMedia's observers.
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step is enough, since a DELETE returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps to a number or a string without any converter.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
