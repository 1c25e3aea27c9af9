/*
 * Implements MyDataBase for Room. createOpenHelper gives a RoomOpenHelper a delegate that creates,
 * drops and opens the five tables, then passes the result to the builder's open-helper factory.
 * When the file opens, the delegate keeps the connection and starts the invalidation tracker,
 * which watches the same five table names so observers hear of writes. Each DAO getter builds its
 * _Impl once, on first use, and every DAO shares this database. clearAllTables empties every table
 * in one transaction, then checkpoints and vacuums the file.
 */
package com.norsavel.globalcharge.application;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norsavel.globalcharge.model.dao.CarrierDao;
import com.norsavel.globalcharge.model.dao.CarrierDao_Impl;
import com.norsavel.globalcharge.model.dao.CarrierUssdInfoDao;
import com.norsavel.globalcharge.model.dao.CarrierUssdInfoDao_Impl;
import com.norsavel.globalcharge.model.dao.ConfigDao;
import com.norsavel.globalcharge.model.dao.ConfigDao_Impl;
import com.norsavel.globalcharge.model.dao.CountryAlertConfigDao;
import com.norsavel.globalcharge.model.dao.CountryAlertConfigDao_Impl;
import com.norsavel.globalcharge.model.dao.CountryDao;
import com.norsavel.globalcharge.model.dao.CountryDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder loads for MyDataBase, written by hand because no Room compiler
 * runs. Its tables and columns are the ones the model/dao *_Impl files read and write; a column is
 * NOT NULL where the entity field is non-null. Opening a file of another identity throws, and
 * fallbackToDestructiveMigration drops and recreates the tables on a version change.
 */
public final class MyDataBase_Impl extends MyDataBase {
  /**
   * Each DAO field starts null and is set once, under this object's lock, by its getter; volatile
   * lets the unlocked first read see an instance another thread fully built.
   */
  private volatile CountryDao _countryDao;

  private volatile CarrierDao _carrierDao;

  private volatile CountryAlertConfigDao _countryAlertConfigDao;

  private volatile CarrierUssdInfoDao _carrierUssdInfoDao;

  private volatile ConfigDao _configDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 16 is the schema version the open helper uses; a file at any other version goes through
    // RoomOpenHelper's upgrade or downgrade path. The two strings after the delegate are its
    // identity hash and legacy hash arguments.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // country_code is the key, so a second row with the same code conflicts instead of adding
        // a duplicate; pre_number and tax_value are the only nullable columns in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`country_code` TEXT NOT NULL, `cname` TEXT NOT NULL, `ename` TEXT NOT NULL, `area_number` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `pre_number` TEXT, `max_prefix` INTEGER NOT NULL, `min_prefix` INTEGER NOT NULL, `max_length` INTEGER NOT NULL, `mix_length` INTEGER NOT NULL, `number_order` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `tax_value` TEXT, PRIMARY KEY(`country_code`))");
        // id is the rowid alias, so the insert's nullif(?, 0) lets SQLite pick an id for 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carrier` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_code` TEXT NOT NULL, `carrier_name` TEXT NOT NULL, `carrier_full_name` TEXT NOT NULL, `carrier_img_url` TEXT, `carrier_info` TEXT, `exist_bundle` INTEGER NOT NULL, `exist_exchange_hf_to_ll` INTEGER NOT NULL, `exist_query` INTEGER NOT NULL, `exist_postpaid` INTEGER NOT NULL, `ll_study_news_id` INTEGER, `pin_study_news_id` INTEGER)");
        // Keyed by country_code, so a country has at most one alert row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country_alert_config` (`country_code` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `valid` INTEGER NOT NULL, PRIMARY KEY(`country_code`))");
        // carrier_id carries no foreign-key constraint, so deleting a carrier leaves its USSD rows
        // in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carrier_ussd_info` (`id` INTEGER NOT NULL, `carrier_id` INTEGER NOT NULL, `phone_ussd_code` TEXT NOT NULL, `remark` TEXT NOT NULL, `type` TEXT NOT NULL, `sms_ussd_code` TEXT NOT NULL, `sms_ussd_phone` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // key is the primary key, so each config key holds exactly one value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table references another through a constraint, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `carrier`");
        _db.execSQL("DROP TABLE IF EXISTS `country_alert_config`");
        _db.execSQL("DROP TABLE IF EXISTS `carrier_ussd_info`");
        _db.execSQL("DROP TABLE IF EXISTS `config`");
        // Builder callbacks are told after the drops; the loop is skipped when none were
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper runs createAllTables before this, so callbacks already see the empty
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, which works on this
        // connection; the callbacks run last and see a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // No schema is checked against the file; the identity hash alone tells databases apart.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f2c61d4a8b3e7051c6d2f8a4b9e0d13", "5b7e02c9d4f16a83e0b2c7d91f4a6e28");
    // A null configuration.name gives an in-memory database that is lost when it closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Nothing is opened here; the file opens, and the callback runs, on the first
    // getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty; the five names must match the
    // tables createAllTables makes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country","carrier","country_alert_config","carrier_ussd_info","config");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so if any DELETE throws, endTransaction rolls back and no table is left
      // half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `carrier`");
      _db.execSQL("DELETE FROM `country_alert_config`");
      _db.execSQL("DELETE FROM `carrier_ussd_info`");
      _db.execSQL("DELETE FROM `config`");
      super.setTransactionSuccessful();
    } finally {
      // The FULL checkpoint copies the WAL into the main file first; VACUUM is skipped while an
      // outer transaction is still open, since SQLite refuses VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its _Impl reports needing, so Room can
    // check them against those given on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarrierDao.class, CarrierDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryAlertConfigDao.class, CountryAlertConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarrierUssdInfoDao.class, CarrierUssdInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CountryDao countryDao() {
    // Double-checked creation: when two threads arrive together, the first to take the lock builds
    // the DAO and the second finds it set and returns the same instance.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public CarrierDao carrierDao() {
    // Same double-checked creation as countryDao.
    if (_carrierDao != null) {
      return _carrierDao;
    } else {
      synchronized(this) {
        if(_carrierDao == null) {
          _carrierDao = new CarrierDao_Impl(this);
        }
        return _carrierDao;
      }
    }
  }

  @Override
  public CountryAlertConfigDao countryAlertConfigDao() {
    // Same double-checked creation as countryDao.
    if (_countryAlertConfigDao != null) {
      return _countryAlertConfigDao;
    } else {
      synchronized(this) {
        if(_countryAlertConfigDao == null) {
          _countryAlertConfigDao = new CountryAlertConfigDao_Impl(this);
        }
        return _countryAlertConfigDao;
      }
    }
  }

  @Override
  public CarrierUssdInfoDao carrierUssdInfoDao() {
    // Same double-checked creation as countryDao.
    if (_carrierUssdInfoDao != null) {
      return _carrierUssdInfoDao;
    } else {
      synchronized(this) {
        if(_carrierUssdInfoDao == null) {
          _carrierUssdInfoDao = new CarrierUssdInfoDao_Impl(this);
        }
        return _carrierUssdInfoDao;
      }
    }
  }

  @Override
  public ConfigDao configDao() {
    // Same double-checked creation as countryDao.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }
}
