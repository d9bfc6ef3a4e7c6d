/*
 * Writes one PingDetailsReport row: Room's EntityInsertionAdapter prepares createQuery and calls
 * bind to fill its seven placeholders. The four object-valued fields are turned into strings by
 * the owning DAO's converters, so writes use the same converter instances that
 * PingDetailsDAO_Impl.getAll uses to read them back.
 */
package com.obrazo.sdk.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrazo.sdk.database.SDKRoomDatabase_Impl;
import com.obrazo.sdk.database.closestpingdetails.PingDetailsReport;

class InsertionAdapter extends EntityInsertionAdapter<PingDetailsReport> {
    public final PingDetailsDAO_Impl dao;

    public InsertionAdapter(PingDetailsDAO_Impl dao, SDKRoomDatabase_Impl db) {
        super(db);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0, leaving the table to supply the
        // key; on a key conflict OR REPLACE overwrites the existing row instead of failing.
        return "INSERT OR REPLACE INTO `PingDetailsReport` (`id`,`measurementId`,`measurementType`,`app`,`config`,`device`,`serverSelectionResult`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public void bind(SupportSQLiteStatement stmt, PingDetailsReport value) {
        // Binding indexes are 1-based and must follow the column order in createQuery; id is
        // always bound, while the other columns become SQL NULL when their value or converted
        // string is null.
        stmt.bindLong(1, value.id);
        if (value.measurementId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.measurementId);
        }
        if (value.measurementType == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.measurementType);
        }
        // The converter's result, not the field itself, decides whether the column gets NULL.
        String _tmp = this.dao.appConverter.convertToDatabaseColumn(value.app);
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, _tmp);
        }
        String _tmp_1 = this.dao.configConverter.convertToDatabaseColumn(value.config);
        if (_tmp_1 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp_1);
        }
        String _tmp_2 = this.dao.deviceConverter.convertToDatabaseColumn(value.device);
        if (_tmp_2 == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, _tmp_2);
        }
        String _tmp_3 = this.dao.serverSelectionResultConverter.convertToDatabaseColumn(value.serverSelectionResult);
        if (_tmp_3 == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, _tmp_3);
        }
    }
}
