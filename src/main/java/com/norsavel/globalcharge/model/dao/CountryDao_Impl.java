/*
 * Moves Country objects to and from the `country` table. Each row holds country_code, cname,
 * ename, area_number, currency_code and pre_number, four integer limits, number_order, a tax flag
 * and tax_value. insertCountries writes a whole list in one transaction, and updateCountry
 * rewrites every column of the row whose country_code matches the entity. getAllCountries returns
 * every row sorted by number_order, and selectCountryByCountryCode returns the first row for one
 * code. Both adapters bind the same thirteen columns in the same order, and both readers map rows
 * field by field the same way, so a column change must reach all four paths.
 */
package com.norsavel.globalcharge.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsavel.globalcharge.model.entities.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountryDao_Impl implements CountryDao {
  /**
   * Database behind every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Binds the thirteen INSERT columns; insertCountries runs it once for each element.
   */
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  /**
   * Binds the thirteen SET columns plus the WHERE key; updateCountry uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Country> __updateAdapterOfCountry;

  public CountryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Country value) {
        if (value.getCountryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCountryCode());
        }
        if (value.getCname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCname());
        }
        if (value.getEname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEname());
        }
        if (value.getAreaNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAreaNumber());
        }
        if (value.getCurrencyCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCurrencyCode());
        }
        if (value.getPreNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPreNumber());
        }
        // Integer fields bind as longs and are never NULL in the row; int values fit in a long
        // unchanged.
        statement.bindLong(7, value.getMaxPrefix());
        statement.bindLong(8, value.getMinPrefix());
        statement.bindLong(9, value.getMaxLength());
        // getMinLength is written to position 10, the `mix_length` column, and the readers take it
        // back from the same column.
        statement.bindLong(10, value.getMinLength());
        statement.bindLong(11, value.getNumberOrder());
        final int _tmp;
        // tax is stored as an integer: true binds 1 and false binds 0. tax_value binds separately
        // at 13.
        _tmp = value.getTax() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (value.getTaxValue() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getTaxValue());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT: one conflicting row throws. Because insertCountries wraps the whole list in
        // one transaction, the entire batch is then rolled back.
        return "INSERT OR ABORT INTO `country` (`country_code`,`cname`,`ename`,`area_number`,`currency_code`,`pre_number`,`max_prefix`,`min_prefix`,`max_length`,`mix_length`,`number_order`,`tax`,`tax_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Country value) {
        if (value.getCountryCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCountryCode());
        }
        if (value.getCname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCname());
        }
        if (value.getEname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEname());
        }
        if (value.getAreaNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAreaNumber());
        }
        if (value.getCurrencyCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCurrencyCode());
        }
        if (value.getPreNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPreNumber());
        }
        statement.bindLong(7, value.getMaxPrefix());
        statement.bindLong(8, value.getMinPrefix());
        statement.bindLong(9, value.getMaxLength());
        statement.bindLong(10, value.getMinLength());
        statement.bindLong(11, value.getNumberOrder());
        final int _tmp;
        _tmp = value.getTax() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (value.getTaxValue() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getTaxValue());
        }
        // The WHERE value comes from the entity itself. For example, a Country with code "FR"
        // rewrites the row whose country_code is "FR"; if no such row exists, the update changes
        // nothing and does not throw.
        if (value.getCountryCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCountryCode());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `country` SET `country_code` = ?,`cname` = ?,`ename` = ?,`area_number` = ?,`currency_code` = ?,`pre_number` = ?,`max_prefix` = ?,`min_prefix` = ?,`max_length` = ?,`mix_length` = ?,`number_order` = ?,`tax` = ?,`tax_value` = ? WHERE `country_code` = ?";
      }
    };
  }

  @Override
  public void insertCountries(final List<Country> countries) {
    // Throws if this blocking call is made from a coroutine context tied to a suspending Room
    // transaction. After that check, one transaction covers every insert in the list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the one compiled statement once per element, in list order. An empty list inserts
      // nothing and still commits. If element 3 of 5 conflicts, the exception skips the success
      // mark and elements 1 and 2 are rolled back too.
      __insertionAdapterOfCountry.insert(countries);
      // Reached only when every element was inserted.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCountry(final Country country) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's changed-row count is not returned to the caller.
      __updateAdapterOfCountry.handle(country);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Country> getAllCountries() {
    // Rows come back in ascending number_order; rows with equal number_order have no defined order
    // among themselves.
    final String _sql = "SELECT * FROM country ORDER BY number_order";
    // The query has no bind arguments, so it takes zero slots; it is released to the pool in the
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No copied cursor and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, and reused for every row; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
      final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
      final int _cursorIndexOfAreaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "area_number");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
      final int _cursorIndexOfPreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_number");
      final int _cursorIndexOfMaxPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "max_prefix");
      final int _cursorIndexOfMinPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "min_prefix");
      final int _cursorIndexOfMaxLength = CursorUtil.getColumnIndexOrThrow(_cursor, "max_length");
      final int _cursorIndexOfMixLength = CursorUtil.getColumnIndexOrThrow(_cursor, "mix_length");
      final int _cursorIndexOfNumberOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "number_order");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_value");
      // Sized to the row count up front; an empty table returns an empty list, never null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final Country _item;
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCname;
        if (_cursor.isNull(_cursorIndexOfCname)) {
          _tmpCname = null;
        } else {
          _tmpCname = _cursor.getString(_cursorIndexOfCname);
        }
        final String _tmpEname;
        if (_cursor.isNull(_cursorIndexOfEname)) {
          _tmpEname = null;
        } else {
          _tmpEname = _cursor.getString(_cursorIndexOfEname);
        }
        final String _tmpAreaNumber;
        if (_cursor.isNull(_cursorIndexOfAreaNumber)) {
          _tmpAreaNumber = null;
        } else {
          _tmpAreaNumber = _cursor.getString(_cursorIndexOfAreaNumber);
        }
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final String _tmpPreNumber;
        if (_cursor.isNull(_cursorIndexOfPreNumber)) {
          _tmpPreNumber = null;
        } else {
          _tmpPreNumber = _cursor.getString(_cursorIndexOfPreNumber);
        }
        final int _tmpMaxPrefix;
        // Integer columns are read without a null check; getInt yields 0 for NULL, so a NULL limit
        // or order comes back as 0.
        _tmpMaxPrefix = _cursor.getInt(_cursorIndexOfMaxPrefix);
        final int _tmpMinPrefix;
        _tmpMinPrefix = _cursor.getInt(_cursorIndexOfMinPrefix);
        final int _tmpMaxLength;
        _tmpMaxLength = _cursor.getInt(_cursorIndexOfMaxLength);
        final int _tmpMinLength;
        // The min length comes from `mix_length`, where both adapters wrote it.
        _tmpMinLength = _cursor.getInt(_cursorIndexOfMixLength);
        final int _tmpNumberOrder;
        _tmpNumberOrder = _cursor.getInt(_cursorIndexOfNumberOrder);
        final boolean _tmpTax;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTax);
        // Any non-zero tax value, such as 1 or 2, reads as true; 0 or NULL reads as false.
        _tmpTax = _tmp != 0;
        final String _tmpTaxValue;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        // The argument order must match the Country constructor: max and min length sit between
        // the min prefix and number_order.
        _item = new Country(_tmpCountryCode,_tmpCname,_tmpEname,_tmpAreaNumber,_tmpCurrencyCode,_tmpPreNumber,_tmpMaxPrefix,_tmpMinPrefix,_tmpMaxLength,_tmpMinLength,_tmpNumberOrder,_tmpTax,_tmpTaxValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Country selectCountryByCountryCode(final String countryCode) {
    // Exact match on country_code; the code binds to the one slot below.
    final String _sql = "SELECT * FROM country where country_code = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL; `country_code = NULL` matches no row, so the method returns
    // null.
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as getAllCountries; a missing column throws before any mapping.
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
      final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
      final int _cursorIndexOfAreaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "area_number");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
      final int _cursorIndexOfPreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_number");
      final int _cursorIndexOfMaxPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "max_prefix");
      final int _cursorIndexOfMinPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "min_prefix");
      final int _cursorIndexOfMaxLength = CursorUtil.getColumnIndexOrThrow(_cursor, "max_length");
      final int _cursorIndexOfMixLength = CursorUtil.getColumnIndexOrThrow(_cursor, "mix_length");
      final int _cursorIndexOfNumberOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "number_order");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_value");
      final Country _result;
      // Only the first matching row is mapped; no match returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCname;
        if (_cursor.isNull(_cursorIndexOfCname)) {
          _tmpCname = null;
        } else {
          _tmpCname = _cursor.getString(_cursorIndexOfCname);
        }
        final String _tmpEname;
        if (_cursor.isNull(_cursorIndexOfEname)) {
          _tmpEname = null;
        } else {
          _tmpEname = _cursor.getString(_cursorIndexOfEname);
        }
        final String _tmpAreaNumber;
        if (_cursor.isNull(_cursorIndexOfAreaNumber)) {
          _tmpAreaNumber = null;
        } else {
          _tmpAreaNumber = _cursor.getString(_cursorIndexOfAreaNumber);
        }
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final String _tmpPreNumber;
        if (_cursor.isNull(_cursorIndexOfPreNumber)) {
          _tmpPreNumber = null;
        } else {
          _tmpPreNumber = _cursor.getString(_cursorIndexOfPreNumber);
        }
        final int _tmpMaxPrefix;
        _tmpMaxPrefix = _cursor.getInt(_cursorIndexOfMaxPrefix);
        final int _tmpMinPrefix;
        _tmpMinPrefix = _cursor.getInt(_cursorIndexOfMinPrefix);
        final int _tmpMaxLength;
        _tmpMaxLength = _cursor.getInt(_cursorIndexOfMaxLength);
        final int _tmpMinLength;
        _tmpMinLength = _cursor.getInt(_cursorIndexOfMixLength);
        final int _tmpNumberOrder;
        _tmpNumberOrder = _cursor.getInt(_cursorIndexOfNumberOrder);
        final boolean _tmpTax;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTax);
        // 0 or NULL reads as false, and any other value reads as true, the same as in
        // getAllCountries.
        _tmpTax = _tmp != 0;
        final String _tmpTaxValue;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        // Same field mapping as getAllCountries; keep the two in step when the columns change.
        _result = new Country(_tmpCountryCode,_tmpCname,_tmpEname,_tmpAreaNumber,_tmpCurrencyCode,_tmpPreNumber,_tmpMaxPrefix,_tmpMinPrefix,_tmpMaxLength,_tmpMinLength,_tmpNumberOrder,_tmpTax,_tmpTaxValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query returns to Room's pool only after its cursor is closed.
      _statement.release();
    }
  }

  /**
   * Empty because every column maps straight to String, int or an int-backed boolean, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
