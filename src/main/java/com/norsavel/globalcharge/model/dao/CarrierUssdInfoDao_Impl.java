/*
 * Writes and reads carrier_ussd_info rows through a RoomDatabase. The constructor builds one
 * INSERT adapter that binds the seven fields of a CarrierUssdInfo, storing its UssdType as the
 * constant's name. insertCountries writes a list of them in one transaction.
 * selectCarrierUssdInfoByCarrierId reads back the first row for a carrier id and turns the type
 * text back into the enum, so the two private mapping methods must cover the same constants for a
 * stored value to be readable.
 */
package com.norsavel.globalcharge.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsavel.globalcharge.model.entities.CarrierUssdInfo;
import com.norsavel.globalcharge.model.entities.UssdType;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrierUssdInfoDao_Impl implements CarrierUssdInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CarrierUssdInfo> __insertionAdapterOfCarrierUssdInfo;

  public CarrierUssdInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarrierUssdInfo = new EntityInsertionAdapter<CarrierUssdInfo>(__db) {
      @Override
      protected String createQuery() {
        // Unlike carrier inserts, id is bound as given with no nullif, so each row keeps the id it
        // was built with; OR ABORT makes a duplicate id throw.
        return "INSERT OR ABORT INTO `carrier_ussd_info` (`id`,`carrier_id`,`phone_ussd_code`,`remark`,`type`,`sms_ussd_code`,`sms_ussd_phone`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CarrierUssdInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCarrierId());
        if (value.getPhoneUssdCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneUssdCode());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        // type has no null check: for a null type the switch in __UssdType_enumToString throws
        // NullPointerException.
        stmt.bindString(5, __UssdType_enumToString(value.getType()));
        if (value.getSmsUssdCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSmsUssdCode());
        }
        if (value.getSmsUssdPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSmsUssdPhone());
        }
      }
    };
  }

  @Override
  public void insertCountries(final List<CarrierUssdInfo> carrierUssdInfoList) {
    __db.assertNotSuspendingTransaction();
    // All rows commit together; one aborted insert rolls back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarrierUssdInfo.insert(carrierUssdInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CarrierUssdInfo selectCarrierUssdInfoByCarrierId(final int carrier_id) {
    // There is no ORDER BY, so if a carrier has several rows, which one comes first is not fixed.
    final String _sql = "SELECT * FROM carrier_ussd_info where carrier_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carrier_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_id");
      final int _cursorIndexOfPhoneUssdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_ussd_code");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSmsUssdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_ussd_code");
      final int _cursorIndexOfSmsUssdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_ussd_phone");
      final CarrierUssdInfo _result;
      // Only the first matching row is used; no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCarrierId;
        _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
        final String _tmpPhoneUssdCode;
        if (_cursor.isNull(_cursorIndexOfPhoneUssdCode)) {
          _tmpPhoneUssdCode = null;
        } else {
          _tmpPhoneUssdCode = _cursor.getString(_cursorIndexOfPhoneUssdCode);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final UssdType _tmpType;
        final String _tmp;
        // type is read without an isNull check, so a NULL value reaches the switch in
        // __UssdType_stringToEnum, which throws NullPointerException.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __UssdType_stringToEnum(_tmp);
        final String _tmpSmsUssdCode;
        if (_cursor.isNull(_cursorIndexOfSmsUssdCode)) {
          _tmpSmsUssdCode = null;
        } else {
          _tmpSmsUssdCode = _cursor.getString(_cursorIndexOfSmsUssdCode);
        }
        final String _tmpSmsUssdPhone;
        if (_cursor.isNull(_cursorIndexOfSmsUssdPhone)) {
          _tmpSmsUssdPhone = null;
        } else {
          _tmpSmsUssdPhone = _cursor.getString(_cursorIndexOfSmsUssdPhone);
        }
        _result = new CarrierUssdInfo(_tmpId,_tmpCarrierId,_tmpPhoneUssdCode,_tmpRemark,_tmpType,_tmpSmsUssdCode,_tmpSmsUssdPhone);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the UssdType mapping is done by the private methods below rather than by a
  // converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stores each constant by its exact name, so MOBILE becomes "MOBILE"; a constant added to
  // UssdType but not listed here throws IllegalArgumentException at insert time.
  private String __UssdType_enumToString(final UssdType _value) {
    switch (_value) {
      case PHONE_NUMBER:
      return "PHONE_NUMBER";
      case MOBILE:
      return "MOBILE";
      case DATA:
      return "DATA";
      case PIN:
      return "PIN";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __UssdType_enumToString; matching is case-sensitive, so "mobile" is rejected with
  // IllegalArgumentException.
  private UssdType __UssdType_stringToEnum(final String _value) {
    switch (_value) {
      case "PHONE_NUMBER":
      return UssdType.PHONE_NUMBER;
      case "MOBILE":
      return UssdType.MOBILE;
      case "DATA":
      return UssdType.DATA;
      case "PIN":
      return UssdType.PIN;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
