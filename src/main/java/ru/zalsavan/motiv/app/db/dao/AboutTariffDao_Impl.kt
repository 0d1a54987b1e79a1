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
import ru.zalsavan.motiv.app.db.entities.AboutTariffEntity

@Generated(value = ["androidx.room.RoomProcessor"])
class AboutTariffDao_Impl(
  __db: RoomDatabase,
) : AboutTariffDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAboutTariffEntity: EntityInsertAdapter<AboutTariffEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAboutTariffEntity = object : EntityInsertAdapter<AboutTariffEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `about_tariff_table` (`id`,`name`,`charge_date`,`roaming_description`,`days_until`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AboutTariffEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.chargeDate)
        val _tmpRoamingDescription: String? = entity.roamingDescription
        if (_tmpRoamingDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRoamingDescription)
        }
        val _tmpDaysUntil: Long? = entity.daysUntil
        if (_tmpDaysUntil == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDaysUntil)
        }
      }
    }
  }

  public override fun insertAboutTariff(aboutTariff: AboutTariffEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAboutTariffEntity.insert(_connection, aboutTariff)
  }

  public override fun getAboutTariff(): Observable<AboutTariffEntity> {
    val _sql: String = "SELECT * FROM about_tariff_table"
    return createObservable(__db, false, arrayOf("about_tariff_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfChargeDate: Int = getColumnIndexOrThrow(_stmt, "charge_date")
        val _columnIndexOfRoamingDescription: Int = getColumnIndexOrThrow(_stmt, "roaming_description")
        val _columnIndexOfDaysUntil: Int = getColumnIndexOrThrow(_stmt, "days_until")
        val _result: AboutTariffEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpChargeDate: String
          _tmpChargeDate = _stmt.getText(_columnIndexOfChargeDate)
          val _tmpRoamingDescription: String?
          if (_stmt.isNull(_columnIndexOfRoamingDescription)) {
            _tmpRoamingDescription = null
          } else {
            _tmpRoamingDescription = _stmt.getText(_columnIndexOfRoamingDescription)
          }
          val _tmpDaysUntil: Long?
          if (_stmt.isNull(_columnIndexOfDaysUntil)) {
            _tmpDaysUntil = null
          } else {
            _tmpDaysUntil = _stmt.getLong(_columnIndexOfDaysUntil)
          }
          _result = AboutTariffEntity(_tmpId, _tmpName, _tmpChargeDate, _tmpRoamingDescription, _tmpDaysUntil)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAboutTariff(): Completable {
    val _sql: String = "DELETE FROM about_tariff_table"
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
