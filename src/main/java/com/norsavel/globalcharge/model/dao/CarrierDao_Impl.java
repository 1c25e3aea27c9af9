/*
 * Stores and reads Carrier rows in the carrier table through a RoomDatabase. The constructor
 * builds two statement adapters, one for INSERT and one for UPDATE. Each binds a Carrier's twelve
 * fields to SQL parameters in column order. The four write methods run those adapters inside a
 * database transaction, so a list commits or rolls back as a whole. The two read methods run
 * SELECT * queries, find each column's index by name and rebuild Carrier objects field by field,
 * turning stored integers back into booleans and SQL NULL back into null Strings and Integers.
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

import com.norsavel.globalcharge.model.entities.Carrier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrierDao_Impl implements CarrierDao {
  // Database whose transactions and connections every method here uses; it is also handed to both
  // adapters so they can compile their statements against it.
  private final RoomDatabase __db;

  // Compiles the INSERT once and rebinds it for each Carrier written by insertCarrier and
  // insertCarriers.
  private final EntityInsertionAdapter<Carrier> __insertionAdapterOfCarrier;

  // Shared by updateCarrier and updateCarriers; it matches rows by id, so a Carrier whose id has
  // no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Carrier> __updateAdapterOfCarrier;

  public CarrierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarrier = new EntityInsertionAdapter<Carrier>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, which SQLite takes as a request for a new rowid
        // when id is an INTEGER PRIMARY KEY; for example id 0 gets the next free key while id 7 is
        // stored as 7. OR ABORT makes a constraint clash, such as a duplicate id, throw and undo
        // this statement.
        return "INSERT OR ABORT INTO `carrier` (`id`,`country_code`,`carrier_name`,`carrier_full_name`,`carrier_img_url`,`carrier_info`,`exist_bundle`,`exist_exchange_hf_to_ll`,`exist_query`,`exist_postpaid`,`ll_study_news_id`,`pin_study_news_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Carrier value) {
        // Parameter indexes are 1-based and follow the column list in the SQL above; changing the
        // order on one side without the other shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Strings and the nullable Integer ids are checked first because bindString and bindLong
        // need a value; null is written as SQL NULL instead.
        if (value.getCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryCode());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCarrierName());
        }
        if (value.getCarrierFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCarrierFullName());
        }
        if (value.getCarrierImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCarrierImgUrl());
        }
        if (value.getCarrierInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCarrierInfo());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp = value.getExistBundle() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getExistExchangeHfToLl() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getExistQuery() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getExistPostpaid() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getLlStudyNewsId() == null) {
          stmt.bindNull(11);
        } else {
          // The Integer is unboxed here, which is only reached after the null check above.
          stmt.bindLong(11, value.getLlStudyNewsId());
        }
        if (value.getPinStudyNewsId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPinStudyNewsId());
        }
      }
    };
    this.__updateAdapterOfCarrier = new EntityDeletionOrUpdateAdapter<Carrier>(__db) {
      @Override
      protected String createQuery() {
        // Every column, id included, is set from the Carrier, and the WHERE clause uses the same
        // id, so the matched row is rewritten in place.
        return "UPDATE OR ABORT `carrier` SET `id` = ?,`country_code` = ?,`carrier_name` = ?,`carrier_full_name` = ?,`carrier_img_url` = ?,`carrier_info` = ?,`exist_bundle` = ?,`exist_exchange_hf_to_ll` = ?,`exist_query` = ?,`exist_postpaid` = ?,`ll_study_news_id` = ?,`pin_study_news_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Carrier value) {
        stmt.bindLong(1, value.getId());
        if (value.getCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryCode());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCarrierName());
        }
        if (value.getCarrierFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCarrierFullName());
        }
        if (value.getCarrierImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCarrierImgUrl());
        }
        if (value.getCarrierInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCarrierInfo());
        }
        final int _tmp;
        _tmp = value.getExistBundle() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getExistExchangeHfToLl() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getExistQuery() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getExistPostpaid() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getLlStudyNewsId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLlStudyNewsId());
        }
        if (value.getPinStudyNewsId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPinStudyNewsId());
        }
        // Parameter 13 fills the WHERE clause and reuses getId, so this update always writes the
        // row back under the id it already has.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public void insertCarriers(final List<Carrier> carriers) {
    // Room's check that this blocking call is not made from within a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any insert aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back every row already inserted in this
    // call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarrier.insert(carriers);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike; without the setTransactionSuccessful call above it
      // rolls the transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCarrier(final Carrier carrier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarrier.insert(carrier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCarrier(final Carrier carrier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here rather than
      // returned.
      __updateAdapterOfCarrier.handle(carrier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCarriers(final List<Carrier> carriers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Carrier is updated in turn within this one transaction, so an aborting update also
      // undoes the earlier ones.
      __updateAdapterOfCarrier.handleMultiple(carriers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Carrier selectCarrierById(final int id) {
    // SELECT * relies on the column names looked up below; if a column is absent,
    // getColumnIndexOrThrow throws IllegalArgumentException.
    final String _sql = "SELECT * FROM carrier WHERE id = ?";
    // acquire takes a pooled query object sized for one argument; it must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before any row is read, so the table's physical column
      // order does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_name");
      final int _cursorIndexOfCarrierFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_full_name");
      final int _cursorIndexOfCarrierImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_img_url");
      final int _cursorIndexOfCarrierInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_info");
      final int _cursorIndexOfExistBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_bundle");
      final int _cursorIndexOfExistExchangeHfToLl = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_exchange_hf_to_ll");
      final int _cursorIndexOfExistQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_query");
      final int _cursorIndexOfExistPostpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_postpaid");
      final int _cursorIndexOfLlStudyNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ll_study_news_id");
      final int _cursorIndexOfPinStudyNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_study_news_id");
      final Carrier _result;
      // Only the first row is read; no matching row yields null, which callers must handle.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpCarrierFullName;
        if (_cursor.isNull(_cursorIndexOfCarrierFullName)) {
          _tmpCarrierFullName = null;
        } else {
          _tmpCarrierFullName = _cursor.getString(_cursorIndexOfCarrierFullName);
        }
        final String _tmpCarrierImgUrl;
        if (_cursor.isNull(_cursorIndexOfCarrierImgUrl)) {
          _tmpCarrierImgUrl = null;
        } else {
          _tmpCarrierImgUrl = _cursor.getString(_cursorIndexOfCarrierImgUrl);
        }
        final String _tmpCarrierInfo;
        if (_cursor.isNull(_cursorIndexOfCarrierInfo)) {
          _tmpCarrierInfo = null;
        } else {
          _tmpCarrierInfo = _cursor.getString(_cursorIndexOfCarrierInfo);
        }
        final boolean _tmpExistBundle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistBundle);
        // Any nonzero stored value reads as true: 1 or 2 both give true, and only 0 gives false.
        _tmpExistBundle = _tmp != 0;
        final boolean _tmpExistExchangeHfToLl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExistExchangeHfToLl);
        _tmpExistExchangeHfToLl = _tmp_1 != 0;
        final boolean _tmpExistQuery;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExistQuery);
        _tmpExistQuery = _tmp_2 != 0;
        final boolean _tmpExistPostpaid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExistPostpaid);
        _tmpExistPostpaid = _tmp_3 != 0;
        final Integer _tmpLlStudyNewsId;
        // isNull is checked first because getInt yields a number even for NULL, which would look
        // like a real id.
        if (_cursor.isNull(_cursorIndexOfLlStudyNewsId)) {
          _tmpLlStudyNewsId = null;
        } else {
          _tmpLlStudyNewsId = _cursor.getInt(_cursorIndexOfLlStudyNewsId);
        }
        final Integer _tmpPinStudyNewsId;
        if (_cursor.isNull(_cursorIndexOfPinStudyNewsId)) {
          _tmpPinStudyNewsId = null;
        } else {
          _tmpPinStudyNewsId = _cursor.getInt(_cursorIndexOfPinStudyNewsId);
        }
        // Arguments follow the Carrier constructor's parameter order, so both must be kept in
        // step.
        _result = new Carrier(_tmpId,_tmpCountryCode,_tmpCarrierName,_tmpCarrierFullName,_tmpCarrierImgUrl,_tmpCarrierInfo,_tmpExistBundle,_tmpExistExchangeHfToLl,_tmpExistQuery,_tmpExistPostpaid,_tmpLlStudyNewsId,_tmpPinStudyNewsId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Carrier> selectCarriersByCountryCode(final String countryCode) {
    // SQL equality never matches NULL, so a null countryCode is bound as NULL and returns an empty
    // list rather than the rows with no country code.
    final String _sql = "SELECT * FROM carrier WHERE country_code = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_name");
      final int _cursorIndexOfCarrierFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_full_name");
      final int _cursorIndexOfCarrierImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_img_url");
      final int _cursorIndexOfCarrierInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_info");
      final int _cursorIndexOfExistBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_bundle");
      final int _cursorIndexOfExistExchangeHfToLl = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_exchange_hf_to_ll");
      final int _cursorIndexOfExistQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_query");
      final int _cursorIndexOfExistPostpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "exist_postpaid");
      final int _cursorIndexOfLlStudyNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ll_study_news_id");
      final int _cursorIndexOfPinStudyNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_study_news_id");
      // Sized to the row count so adding each Carrier does not regrow the list; an unmatched code
      // gives an empty list, not null.
      final List<Carrier> _result = new ArrayList<Carrier>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every matching row once, in
      // the order SQLite returns them.
      while(_cursor.moveToNext()) {
        final Carrier _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpCarrierFullName;
        if (_cursor.isNull(_cursorIndexOfCarrierFullName)) {
          _tmpCarrierFullName = null;
        } else {
          _tmpCarrierFullName = _cursor.getString(_cursorIndexOfCarrierFullName);
        }
        final String _tmpCarrierImgUrl;
        if (_cursor.isNull(_cursorIndexOfCarrierImgUrl)) {
          _tmpCarrierImgUrl = null;
        } else {
          _tmpCarrierImgUrl = _cursor.getString(_cursorIndexOfCarrierImgUrl);
        }
        final String _tmpCarrierInfo;
        if (_cursor.isNull(_cursorIndexOfCarrierInfo)) {
          _tmpCarrierInfo = null;
        } else {
          _tmpCarrierInfo = _cursor.getString(_cursorIndexOfCarrierInfo);
        }
        final boolean _tmpExistBundle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistBundle);
        _tmpExistBundle = _tmp != 0;
        final boolean _tmpExistExchangeHfToLl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExistExchangeHfToLl);
        _tmpExistExchangeHfToLl = _tmp_1 != 0;
        final boolean _tmpExistQuery;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExistQuery);
        _tmpExistQuery = _tmp_2 != 0;
        final boolean _tmpExistPostpaid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExistPostpaid);
        _tmpExistPostpaid = _tmp_3 != 0;
        final Integer _tmpLlStudyNewsId;
        if (_cursor.isNull(_cursorIndexOfLlStudyNewsId)) {
          _tmpLlStudyNewsId = null;
        } else {
          _tmpLlStudyNewsId = _cursor.getInt(_cursorIndexOfLlStudyNewsId);
        }
        final Integer _tmpPinStudyNewsId;
        if (_cursor.isNull(_cursorIndexOfPinStudyNewsId)) {
          _tmpPinStudyNewsId = null;
        } else {
          _tmpPinStudyNewsId = _cursor.getInt(_cursorIndexOfPinStudyNewsId);
        }
        _item = new Carrier(_tmpId,_tmpCountryCode,_tmpCarrierName,_tmpCarrierFullName,_tmpCarrierImgUrl,_tmpCarrierInfo,_tmpExistBundle,_tmpExistExchangeHfToLl,_tmpExistQuery,_tmpExistPostpaid,_tmpLlStudyNewsId,_tmpPinStudyNewsId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converter classes are needed, since every Carrier field maps directly to an integer or
  // text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
