/*
 * Stores and reads string key/value pairs in the `config` table through Room. The constructor
 * builds an insert adapter, an update adapter and a shared DELETE statement once, and every call
 * reuses them against the same database. Each write runs in its own transaction that commits only
 * after its statement returns; if the statement throws, the transaction rolls back. getConfig maps
 * the first row matching a key to a Config, or returns null when nothing matches.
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

import com.norsavel.globalcharge.model.entities.Config;

import java.util.Collections;
import java.util.List;

public final class ConfigDao_Impl implements ConfigDao {
  /**
   * Database behind every statement here; it also opens and ends the transactions and runs the
   * suspending-transaction check.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __updateAdapterOfConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConfig;

  public ConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds key at 1 and value at 2, in the order of the INSERT column list; a null string binds
    // SQL NULL.
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Config value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getValue());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT: a row that breaks a table constraint makes insert throw and undoes this
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `config` (`key`,`value`) VALUES (?,?)";
      }
    };
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Config value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getValue());
        }
        // Parameter 3 is the WHERE key, taken from the same object, so the row updated is the one
        // whose key equals the entity's key. For example, Config("lang","en") binds
        // "lang","en","lang"; a key with no row changes nothing and throws nothing.
        if (value.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getKey());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `config` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }
    };
    this.__preparedStmtOfDeleteConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and shared; deleteConfig acquires it and releases it on every call.
        final String _query = "DELETE from config where `key` = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertConfig(final Config config) {
    // Throws if this blocking call is made from a coroutine context tied to a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfig.insert(config);
      // Reached only if insert returned; otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConfig(final Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is not returned, so a missing key looks the same as a
      // successful update.
      __updateAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConfig(final String key) {
    __db.assertNotSuspendingTransaction();
    // Uses the shared statement when it is free, or a new one when it is busy; the outer finally
    // hands it back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConfig.acquire();
    int _argIndex = 1;
    // A null key binds SQL NULL, and `key = NULL` is never true, so no row is deleted.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteConfig.release(_stmt);
    }
  }

  @Override
  public Config getConfig(final String key) {
    final String _sql = "SELECT * FROM config where `key` = (?)";
    // Pooled query with one bind slot; it must go back to the pool only after the cursor is
    // closed, as the finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if a column is missing from the result, so a schema
      // mismatch fails here rather than building a wrong Config.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final Config _result;
      // Only the first row is read. No match, including a null key, gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new Config(_tmpKey,_tmpValue);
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
   * Empty because both columns map straight to String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
