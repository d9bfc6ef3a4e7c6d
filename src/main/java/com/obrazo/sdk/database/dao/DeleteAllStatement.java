/*
 * Supplies Room's shared, reusable statement that deletes every row of pingdetailsreport;
 * PingDetailsDAO_Impl.clearAll acquires and releases it.
 */
package com.obrazo.sdk.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM pingdetailsreport";
    }
}
