/*
 * Implements MotivDatabase for Room by creating, dropping and validating the four tables, wiring
 * change tracking and building each DAO on first use. Room opens the database through the delegate
 * from createOpenDelegate: createAllTables builds the schema, onValidateSchema compares each live
 * table with the expected columns, and onOpen starts invalidation tracking. The same four table
 * names appear in createAllTables, dropAllTables, the validation blocks, createInvalidationTracker
 * and clearAllTables. These lists must stay in step with each other and with the entity classes.
 */
package ru.zalsavan.motiv.app.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao_Impl
import ru.zalsavan.motiv.app.db.dao.IconDao
import ru.zalsavan.motiv.app.db.dao.IconDao_Impl
import ru.zalsavan.motiv.app.db.dao.IndicatorDao
import ru.zalsavan.motiv.app.db.dao.IndicatorDao_Impl
import ru.zalsavan.motiv.app.db.dao.MediaDao
import ru.zalsavan.motiv.app.db.dao.MediaDao_Impl

@Suppress("ktlint:standard:class-naming")
public class MotivDatabase_Impl : MotivDatabase() {
  /**
   * Lazy, so a DAO is built only when first requested. Kotlin's default lazy is synchronized, so
   * concurrent callers still get one shared instance bound to this database.
   */
  private val _mediaDao: Lazy<MediaDao> = lazy {
    MediaDao_Impl(this)
  }

  private val _iconDao: Lazy<IconDao> = lazy {
    IconDao_Impl(this)
  }

  private val _aboutTariffDao: Lazy<AboutTariffDao> = lazy {
    AboutTariffDao_Impl(this)
  }

  private val _indicatorDao: Lazy<IndicatorDao> = lazy {
    IndicatorDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(13,
        "5f9cd195a0340af05a4e613f9a302d52", "08e29f827bfb47164df88118018f0f62") {
      // Builds every table. IF NOT EXISTS leaves a table that is already present untouched, even
      // when its columns differ from these.
      public override fun createAllTables(connection: SQLiteConnection) {
        // These column definitions must agree with the TableInfo that onValidateSchema builds for
        // media_table; otherwise the open reports the schema as invalid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_table` (`id` INTEGER NOT NULL, `banner_name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `path` TEXT NOT NULL, `link` TEXT, `active` INTEGER NOT NULL, `is_loyalty` INTEGER, `is_obmen` INTEGER, `is_stat` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_icon_table` (`id` INTEGER NOT NULL, `serv_name` TEXT NOT NULL, `name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `new` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `visibility` INTEGER, `additional_numbers_icon_is_visible` INTEGER NOT NULL, `discount` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // These two tables use AUTOINCREMENT, so SQLite never reuses an id after rows are deleted.
        // The first two tables have plain integer keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `about_tariff_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `charge_date` TEXT NOT NULL, `roaming_description` TEXT, `days_until` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `indicator_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `restAmount` INTEGER, `totalAmount` INTEGER, `percent` INTEGER, `unlim` INTEGER NOT NULL, `valueUnit` TEXT, `optionsName` TEXT, `dueDate` TEXT, `router` INTEGER)")
        // INSERT OR REPLACE keeps a single row with id 42, so running creation again overwrites
        // the stored hash instead of adding a row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f9cd195a0340af05a4e613f9a302d52')")
      }

      // Drops only the four entity tables and leaves room_master_table in place. IF EXISTS lets
      // this run on a partly built file.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `media_table`")
        connection.execSQL("DROP TABLE IF EXISTS `service_icon_table`")
        connection.execSQL("DROP TABLE IF EXISTS `about_tariff_table`")
        connection.execSQL("DROP TABLE IF EXISTS `indicator_table`")
      }

      // No seed rows are inserted, so a new database starts with every table empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts invalidation tracking on each open, so observers registered with the tracker hear
      // about writes to the four tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Clears any FTS sync triggers before migration steps run.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Checks the tables in order: media, service icon, about tariff, then indicator. It returns
      // at the first table that differs from what SQLite reports, with a message that shows both
      // the expected and the found description. Success requires all four to match.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsMediaTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 for
        // id, 0 elsewhere) and default value. A change to any of them must be made here and in
        // createAllTables together.
        _columnsMediaTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaTable.put("banner_name", TableInfo.Column("banner_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaTable.put("rank", TableInfo.Column("rank", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaTable.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // link is nullable here, matching the absent NOT NULL in createAllTables. A mismatch in
        // either direction fails validation.
        _columnsMediaTable.put("link", TableInfo.Column("link", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaTable.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaTable.put("is_loyalty", TableInfo.Column("is_loyalty", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaTable.put("is_obmen", TableInfo.Column("is_obmen", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaTable.put("is_stat", TableInfo.Column("is_stat", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // media_table declares no foreign keys or indices, so empty sets are expected. An index
        // added to the entity must also be listed in this set.
        val _foreignKeysMediaTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaTable: TableInfo = TableInfo("media_table", _columnsMediaTable,
            _foreignKeysMediaTable, _indicesMediaTable)
        // read builds the found TableInfo from the table as it exists on this connection, so the
        // comparison is against the real schema.
        val _existingMediaTable: TableInfo = read(connection, "media_table")
        // equals decides the match. A difference such as link gaining NOT NULL makes validation
        // return invalid here.
        if (!_infoMediaTable.equals(_existingMediaTable)) {
          // trimMargin strips the leading | markers, so the message reads the table and entity
          // class, then the Expected and Found blocks.
          return RoomOpenDelegate.ValidationResult(false, """
              |media_table(ru.zalsavan.motiv.app.db.entities.MediaEntity).
              | Expected:
              |""".trimMargin() + _infoMediaTable + """
              |
              | Found:
              |""".trimMargin() + _existingMediaTable)
        }
        // Same check for service_icon_table, where visibility is the only nullable column.
        val _columnsServiceIconTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceIconTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceIconTable.put("serv_name", TableInfo.Column("serv_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceIconTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceIconTable.put("rank", TableInfo.Column("rank", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceIconTable.put("new", TableInfo.Column("new", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // primary is an SQL keyword, so the backticks around column names in createAllTables are
        // needed for this column.
        _columnsServiceIconTable.put("primary", TableInfo.Column("primary", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceIconTable.put("visibility", TableInfo.Column("visibility", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceIconTable.put("additional_numbers_icon_is_visible", TableInfo.Column("additional_numbers_icon_is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceIconTable.put("discount", TableInfo.Column("discount", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceIconTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceIconTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServiceIconTable: TableInfo = TableInfo("service_icon_table",
            _columnsServiceIconTable, _foreignKeysServiceIconTable, _indicesServiceIconTable)
        val _existingServiceIconTable: TableInfo = read(connection, "service_icon_table")
        if (!_infoServiceIconTable.equals(_existingServiceIconTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |service_icon_table(ru.zalsavan.motiv.app.db.entities.ServiceIconEntity).
              | Expected:
              |""".trimMargin() + _infoServiceIconTable + """
              |
              | Found:
              |""".trimMargin() + _existingServiceIconTable)
        }
        // In about_tariff_table only id, name and charge_date must be non-null;
        // roaming_description and days_until may be null.
        val _columnsAboutTariffTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAboutTariffTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAboutTariffTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAboutTariffTable.put("charge_date", TableInfo.Column("charge_date", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAboutTariffTable.put("roaming_description", TableInfo.Column("roaming_description",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAboutTariffTable.put("days_until", TableInfo.Column("days_until", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAboutTariffTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAboutTariffTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAboutTariffTable: TableInfo = TableInfo("about_tariff_table",
            _columnsAboutTariffTable, _foreignKeysAboutTariffTable, _indicesAboutTariffTable)
        val _existingAboutTariffTable: TableInfo = read(connection, "about_tariff_table")
        if (!_infoAboutTariffTable.equals(_existingAboutTariffTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |about_tariff_table(ru.zalsavan.motiv.app.db.entities.AboutTariffEntity).
              | Expected:
              |""".trimMargin() + _infoAboutTariffTable + """
              |
              | Found:
              |""".trimMargin() + _existingAboutTariffTable)
        }
        // indicator_table uses camelCase column names such as restAmount, unlike the snake_case of
        // the other tables. Each name must be spelled the same way here and in createAllTables.
        val _columnsIndicatorTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIndicatorTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("restAmount", TableInfo.Column("restAmount", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("totalAmount", TableInfo.Column("totalAmount", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("percent", TableInfo.Column("percent", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // unlim is the only non-null indicator column besides id; every other value may be null.
        _columnsIndicatorTable.put("unlim", TableInfo.Column("unlim", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("valueUnit", TableInfo.Column("valueUnit", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("optionsName", TableInfo.Column("optionsName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("dueDate", TableInfo.Column("dueDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorTable.put("router", TableInfo.Column("router", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIndicatorTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIndicatorTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIndicatorTable: TableInfo = TableInfo("indicator_table", _columnsIndicatorTable,
            _foreignKeysIndicatorTable, _indicesIndicatorTable)
        val _existingIndicatorTable: TableInfo = read(connection, "indicator_table")
        if (!_infoIndicatorTable.equals(_existingIndicatorTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |indicator_table(ru.zalsavan.motiv.app.db.entities.IndicatorEntity).
              | Expected:
              |""".trimMargin() + _infoIndicatorTable + """
              |
              | Found:
              |""".trimMargin() + _existingIndicatorTable)
        }
        // Reached only when all four tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lists the four tables whose writes the tracker watches. There are no FTS shadow tables or
   * views, so both maps stay empty. A new entity table must be added here, or its observers are
   * never notified.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_table",
        "service_icon_table", "about_tariff_table", "indicator_table")
  }

  /**
   * Deletes rows from all four tables but keeps their structure. false is passed as the
   * hasForeignKeys flag, which fits because every table's foreign key set is empty.
   */
  public override fun clearAllTables() {
    super.performClear(false, "media_table", "service_icon_table", "about_tariff_table",
        "indicator_table")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. MediaDao_Impl
   * exposes its list as a property; the other three use getRequiredConverters().
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MediaDao::class, MediaDao_Impl.requiredConverters)
    _typeConvertersMap.put(IconDao::class, IconDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AboutTariffDao::class, AboutTariffDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IndicatorDao::class, IndicatorDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs or auto-migrations, so both methods return empty
   * collections. Combined with the destructive fallback in MotivDatabase, a version bump drops
   * data instead of migrating it.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the same lazily built DAO every time, so all callers of this database
   * instance share it.
   */
  public override fun mediaDao(): MediaDao = _mediaDao.value

  public override fun iconDao(): IconDao = _iconDao.value

  public override fun aboutTariffDao(): AboutTariffDao = _aboutTariffDao.value

  public override fun indicatorDao(): IndicatorDao = _indicatorDao.value
}
