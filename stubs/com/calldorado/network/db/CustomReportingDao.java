/* Stand-in for the Calldorado SDK (not served by any Maven registry): the queries on the stored
 * custom ad reports, by row id and dispatch state. */
package com.calldorado.network.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import unnamed.Availability;
import unnamed.CustomAdReporting;

public class CustomReportingDao {
    private final CalldoradoDatabase database;

    public CustomReportingDao(CalldoradoDatabase database) {
        this.database = database;
    }

    public synchronized void insert(CustomAdReporting report) {
        ContentValues values = new ContentValues();
        values.put("status", report.status.toString());
        report.recordId = database.getWritableDatabase().insert("custom_reporting", null, values);
    }

    public synchronized List<CustomAdReporting> getAllByStatus(String status) {
        List<CustomAdReporting> reports = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query("custom_reporting", new String[]{"recordId", "status"},
                "status = ?", new String[]{status}, null, null, "recordId")) {
            while (cursor.moveToNext()) {
                CustomAdReporting report = new CustomAdReporting();
                report.recordId = cursor.getLong(0);
                report.status = Availability.valueOf(cursor.getString(1));
                reports.add(report);
            }
        }
        return reports;
    }

    public synchronized void update(List<CustomAdReporting> reports) {
        for (CustomAdReporting report : reports) {
            ContentValues values = new ContentValues();
            values.put("status", report.status.toString());
            database.getWritableDatabase().update("custom_reporting", values, "recordId = ?",
                    new String[]{String.valueOf(report.recordId)});
        }
    }

    public synchronized void delete(List<CustomAdReporting> reports) {
        if (reports == null) {
            return;
        }
        for (CustomAdReporting report : reports) {
            database.getWritableDatabase().delete("custom_reporting", "recordId = ?",
                    new String[]{String.valueOf(report.recordId)});
        }
    }

    /** Deletes those of the given reports whose stored state is DISPATCHED. */
    public synchronized void deleteDispatched(List<CustomAdReporting> reports) {
        for (CustomAdReporting report : reports) {
            database.getWritableDatabase().delete("custom_reporting", "recordId = ? AND status = ?",
                    new String[]{String.valueOf(report.recordId), Availability.DISPATCHED.toString()});
        }
    }
}
