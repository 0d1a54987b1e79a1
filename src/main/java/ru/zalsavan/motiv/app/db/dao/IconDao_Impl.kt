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
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity

@Generated(value = ["androidx.room.RoomProcessor"])
class IconDao_Impl(
  __db: RoomDatabase,
) : IconDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfServiceIconEntity: EntityInsertAdapter<ServiceIconEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfServiceIconEntity = object : EntityInsertAdapter<ServiceIconEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `service_icon_table` (`id`,`serv_name`,`name`,`rank`,`new`,`primary`,`visibility`,`additional_numbers_icon_is_visible`,`discount`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceIconEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.servName)
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.rank.toLong())
        val _tmp: Int = if (entity.new) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.primary) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmpVisibility: Boolean? = entity.visibility
        val _tmp_2: Int?
        if (_tmpVisibility == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmpVisibility) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        val _tmp_3: Int = if (entity.additionalNumbersIconIsVisible) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        statement.bindText(9, entity.discount)
      }
    }
  }

  public override fun insertAllIcons(iconList: List<ServiceIconEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfServiceIconEntity.insert(_connection, iconList)
  }

  public override fun getAllIcons(): Observable<List<ServiceIconEntity>> {
    val _sql: String = "SELECT * FROM service_icon_table ORDER BY rank ASC"
    return createObservable(__db, false, arrayOf("service_icon_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServName: Int = getColumnIndexOrThrow(_stmt, "serv_name")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
        val _columnIndexOfNew: Int = getColumnIndexOrThrow(_stmt, "new")
        val _columnIndexOfPrimary: Int = getColumnIndexOrThrow(_stmt, "primary")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfAdditionalNumbersIconIsVisible: Int = getColumnIndexOrThrow(_stmt, "additional_numbers_icon_is_visible")
        val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_stmt, "discount")
        val _result: MutableList<ServiceIconEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ServiceIconEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServName: String
          _tmpServName = _stmt.getText(_columnIndexOfServName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRank: Int
          _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
          val _tmpNew: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfNew).toInt()
          _tmpNew = _tmp != 0
          val _tmpPrimary: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPrimary).toInt()
          _tmpPrimary = _tmp_1 != 0
          val _tmpVisibility: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfVisibility).toInt()
          }
          _tmpVisibility = _tmp_2?.let { it != 0 }
          val _tmpAdditionalNumbersIconIsVisible: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfAdditionalNumbersIconIsVisible).toInt()
          _tmpAdditionalNumbersIconIsVisible = _tmp_3 != 0
          val _tmpDiscount: String
          _tmpDiscount = _stmt.getText(_columnIndexOfDiscount)
          _item = ServiceIconEntity(_tmpId,_tmpServName,_tmpName,_tmpRank,_tmpNew,_tmpPrimary,_tmpVisibility,_tmpAdditionalNumbersIconIsVisible,_tmpDiscount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllIcons(): Completable {
    val _sql: String = "DELETE FROM service_icon_table"
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
