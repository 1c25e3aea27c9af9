/*
 * Keeps one alert entry per country code in `country_alert_config`, with a title, a content string
 * and a valid flag. Insert and update bind all four fields of the entity through adapters built
 * once in the constructor. Delete and lookup take only the country code, and every WHERE clause
 * filters on country_code. Each write runs in its own transaction that commits only if its
 * statement completes. The valid flag is written as 1 or 0 and read back as true for any non-zero
 * value.
 */
package com.norsavel.globalcharge.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsavel.globalcharge.model.entities.CountryAlertConfig;

import java.util.Collections;
import java.util.List;

public final class CountryAlertConfigDao_Impl implements CountryAlertConfigDao {
  /**
   * Database behind every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryAlertConfig> __insertionAdapterOfCountryAlertConfig;

  private final EntityDeletionOrUpdateAdapter<CountryAlertConfig> __updateAdapterOfCountryAlertConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCountryAlertConfig;

  public CountryAlertConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds country_code, title and content at 1 to 3, then valid at 4, matching the INSERT column
    // order; null strings bind SQL NULL.
    this.__insertionAdapterOfCountryAlertConfig = new EntityInsertionAdapter<CountryAlertConfig>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final CountryAlertConfig value) {
        if (value.getCountryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCountryCode());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        final int _tmp;
        // SQLite has no boolean type, so valid becomes an integer; true binds 1 and false binds 0.
        _tmp = value.getValid() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }

      @Override
      protected String createQuery() {
        // OR ABORT: a constraint conflict throws from insert, and the caller's transaction then
        // rolls back.
        return "INSERT OR ABORT INTO `country_alert_config` (`country_code`,`title`,`content`,`valid`) VALUES (?,?,?,?)";
      }
    };
    // Binds the same four SET values as the insert adapter, plus one extra WHERE value.
    this.__updateAdapterOfCountryAlertConfig = new EntityDeletionOrUpdateAdapter<CountryAlertConfig>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final CountryAlertConfig value) {
        if (value.getCountryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCountryCode());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        final int _tmp;
        _tmp = value.getValid() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Parameter 5 repeats the entity's own country code for the WHERE clause. For example, a
        // CountryAlertConfig with code "US" binds "US" at 1 and at 5 and rewrites only that row. A
        // code with no row updates nothing and raises nothing.
        if (value.getCountryCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCountryCode());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `country_alert_config` SET `country_code` = ?,`title` = ?,`content` = ?,`valid` = ? WHERE `country_code` = ?";
      }
    };
    this.__preparedStmtOfDeleteCountryAlertConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and shared; deleteCountryAlertConfig acquires it and releases it on each
        // call.
        final String _query = "DELETE from country_alert_config where country_code = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertCountryAlertConfig(final CountryAlertConfig config) {
    // Throws if this blocking call is made from a coroutine context tied to a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryAlertConfig.insert(config);
      // Runs only when insert did not throw; otherwise endTransaction discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCountryAlertConfig(final CountryAlertConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's changed-row count is dropped, so the caller cannot tell whether a row matched.
      __updateAdapterOfCountryAlertConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCountryAlertConfig(final String countryCode) {
    __db.assertNotSuspendingTransaction();
    // Reuses the shared compiled statement when it is free; the outer finally returns it even if
    // the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountryAlertConfig.acquire();
    int _argIndex = 1;
    // A null code binds SQL NULL; `country_code = NULL` is never true, so no row is removed.
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is discarded; deleting an unknown code is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCountryAlertConfig.release(_stmt);
    }
  }

  @Override
  public CountryAlertConfig selectCountryAlertConfig(final String countryCode) {
    final String _sql = "SELECT * FROM country_alert_config where country_code = (?)";
    // Pooled query with one bind slot; it is released in the finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    __db.assertNotSuspendingTransaction();
    // No copied cursor and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent, so a schema mismatch
      // fails before any row is mapped.
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final CountryAlertConfig _result;
      // Only the first matching row is used; an empty result, including the one from a null code,
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final boolean _tmpValid;
        final int _tmp;
        // getInt yields 0 for a NULL valid column, so NULL reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        // Any non-zero value, such as 1 or 5, becomes true.
        _tmpValid = _tmp != 0;
        _result = new CountryAlertConfig(_tmpCountryCode,_tmpTitle,_tmpContent,_tmpValid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps straight to String or to an int-backed boolean, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
