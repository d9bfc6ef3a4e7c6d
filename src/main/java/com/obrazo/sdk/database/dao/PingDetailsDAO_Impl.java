/*
 * Stores PingDetailsReport rows in the pingdetailsreport table: insert writes one report through
 * InsertionAdapter, clearAll deletes every row through DeleteAllStatement, and getAll reads all
 * rows back into new report objects. The four converter fields are shared by both directions;
 * InsertionAdapter reaches them through its dao field to turn app, config, device and
 * serverSelectionResult into strings, and getAll uses them to rebuild those values. Each write
 * runs in its own transaction that commits only when the statement finished without throwing.
 */
package com.obrazo.sdk.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrazo.sdk.database.SDKRoomDatabase_Impl;
import com.obrazo.sdk.database.closestpingdetails.AppConverter;
import com.obrazo.sdk.database.closestpingdetails.ConfigConverter;
import com.obrazo.sdk.database.closestpingdetails.DeviceConverter;
import com.obrazo.sdk.database.closestpingdetails.PingDetailsReport;
import com.obrazo.sdk.database.closestpingdetails.ServerSelectionResultConverter;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PingDetailsDAO_Impl implements PingDetailsDAO {
    // Field initializers run before the constructor body, so the converters already exist when the
    // constructor hands this to InsertionAdapter.
    public final AppConverter appConverter = new AppConverter();

    public final ConfigConverter configConverter = new ConfigConverter();

    public final DeviceConverter deviceConverter = new DeviceConverter();

    public final ServerSelectionResultConverter serverSelectionResultConverter = new ServerSelectionResultConverter();

    public final SDKRoomDatabase_Impl __db;

    public final EntityInsertionAdapter<PingDetailsReport> __insertionAdapterOfPingDetailsReport;

    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public PingDetailsDAO_Impl(SDKRoomDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfPingDetailsReport = new InsertionAdapter(this, __db);
        this.__preparedStmtOfClearAll = new DeleteAllStatement(__db);
    }

    @Override
    public void insert(final PingDetailsReport report) {
        // Room throws here if the call is made inside a suspending transaction, because this
        // method blocks.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPingDetailsReport.insert(report);
            // Marks the transaction for commit; if insert throws, this line is skipped and
            // endTransaction in the finally block rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is pooled, so it is acquired before the transaction and released in
        // finally after endTransaction, making it reusable by the next clearAll even when the
        // delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public ArrayList<PingDetailsReport> getAll() {
        final String _sql = "SELECT * from pingdetailsreport";
        // The query has no placeholders, hence an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop; a missing column throws here,
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementId");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfServerSelectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSelectionResult");
            // Sized to the row count; an empty table yields an empty list, never null.
            final ArrayList<PingDetailsReport> _result = new ArrayList<PingDetailsReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PingDetailsReport _item;
                _item = new PingDetailsReport();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                final String _tmpMeasurementId;
                // A NULL column becomes a null field rather than whatever the cursor would return
                // for it.
                if (_cursor.isNull(_cursorIndexOfMeasurementId)) {
                    _tmpMeasurementId = null;
                } else {
                    _tmpMeasurementId = _cursor.getString(_cursorIndexOfMeasurementId);
                }
                _item.measurementId = _tmpMeasurementId;
                final String _tmpMeasurementType;
                if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                    _tmpMeasurementType = null;
                } else {
                    _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
                }
                _item.measurementType = _tmpMeasurementType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfApp)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfApp);
                }
                // A NULL app column reaches the converter as null, and the converter's handling of
                // null decides the field value.
                _item.app = appConverter.convertToEntityAttribute(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConfig)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfConfig);
                }
                _item.config = configConverter.convertToEntityAttribute(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfDevice);
                }
                _item.device = deviceConverter.convertToEntityAttribute(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfServerSelectionResult)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfServerSelectionResult);
                }
                _item.serverSelectionResult = serverSelectionResultConverter.convertToEntityAttribute(_tmp_3);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if a column lookup or
            // a converter throws.
            _cursor.close();
            _statement.release();
        }
    }
}
