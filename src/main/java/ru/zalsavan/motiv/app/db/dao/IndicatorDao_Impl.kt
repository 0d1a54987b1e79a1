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
import ru.zalsavan.motiv.app.db.entities.IndicatorEntity

@Generated(value = ["androidx.room.RoomProcessor"])
class IndicatorDao_Impl(
  __db: RoomDatabase,
) : IndicatorDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfIndicatorEntity: EntityInsertAdapter<IndicatorEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIndicatorEntity = object : EntityInsertAdapter<IndicatorEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `indicator_table` (`id`,`type`,`restAmount`,`totalAmount`,`percent`,`unlim`,`valueUnit`,`optionsName`,`dueDate`,`router`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IndicatorEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpType)
        }
        val _tmpRestAmount: Int? = entity.restAmount
        if (_tmpRestAmount == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpRestAmount.toLong())
        }
        val _tmpTotalAmount: Int? = entity.totalAmount
        if (_tmpTotalAmount == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTotalAmount.toLong())
        }
        val _tmpPercent: Int? = entity.percent
        if (_tmpPercent == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPercent.toLong())
        }
        val _tmp: Int = if (entity.unlim) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpValueUnit: String? = entity.valueUnit
        if (_tmpValueUnit == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpValueUnit)
        }
        val _tmpOptionsName: String? = entity.optionsName
        if (_tmpOptionsName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOptionsName)
        }
        val _tmpDueDate: String? = entity.dueDate
        if (_tmpDueDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDueDate)
        }
        val _tmpRouter: Boolean? = entity.router
        val _tmp_1: Int?
        if (_tmpRouter == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpRouter) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1.toLong())
        }
      }
    }
  }

  public override fun insertAllIndicators(indicatorEntities: List<IndicatorEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfIndicatorEntity.insert(_connection, indicatorEntities)
  }

  public override fun getAllIndicators(): Observable<List<IndicatorEntity?>> {
    val _sql: String = "SELECT * FROM indicator_table"
    return createObservable(__db, false, arrayOf("indicator_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRestAmount: Int = getColumnIndexOrThrow(_stmt, "restAmount")
        val _columnIndexOfTotalAmount: Int = getColumnIndexOrThrow(_stmt, "totalAmount")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfUnlim: Int = getColumnIndexOrThrow(_stmt, "unlim")
        val _columnIndexOfValueUnit: Int = getColumnIndexOrThrow(_stmt, "valueUnit")
        val _columnIndexOfOptionsName: Int = getColumnIndexOrThrow(_stmt, "optionsName")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfRouter: Int = getColumnIndexOrThrow(_stmt, "router")
        val _result: MutableList<IndicatorEntity?> = mutableListOf()
        while (_stmt.step()) {
          val _item: IndicatorEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpRestAmount: Int?
          if (_stmt.isNull(_columnIndexOfRestAmount)) {
            _tmpRestAmount = null
          } else {
            _tmpRestAmount = _stmt.getLong(_columnIndexOfRestAmount).toInt()
          }
          val _tmpTotalAmount: Int?
          if (_stmt.isNull(_columnIndexOfTotalAmount)) {
            _tmpTotalAmount = null
          } else {
            _tmpTotalAmount = _stmt.getLong(_columnIndexOfTotalAmount).toInt()
          }
          val _tmpPercent: Int?
          if (_stmt.isNull(_columnIndexOfPercent)) {
            _tmpPercent = null
          } else {
            _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
          }
          val _tmpUnlim: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUnlim).toInt()
          _tmpUnlim = _tmp != 0
          val _tmpValueUnit: String?
          if (_stmt.isNull(_columnIndexOfValueUnit)) {
            _tmpValueUnit = null
          } else {
            _tmpValueUnit = _stmt.getText(_columnIndexOfValueUnit)
          }
          val _tmpOptionsName: String?
          if (_stmt.isNull(_columnIndexOfOptionsName)) {
            _tmpOptionsName = null
          } else {
            _tmpOptionsName = _stmt.getText(_columnIndexOfOptionsName)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpRouter: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfRouter)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfRouter).toInt()
          }
          _tmpRouter = _tmp_1?.let { it != 0 }
          _item = IndicatorEntity(_tmpId,_tmpType,_tmpRestAmount,_tmpTotalAmount,_tmpPercent,_tmpUnlim,_tmpValueUnit,_tmpOptionsName,_tmpDueDate,_tmpRouter)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllIndicators(): Completable {
    val _sql: String = "DELETE FROM indicator_table"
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
