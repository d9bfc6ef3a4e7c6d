/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's database, here only
 * its table of custom ad reports waiting to be sent. */
package com.calldorado.network.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CalldoradoDatabase extends SQLiteOpenHelper {
    private final CustomReportingDao customReportingDao = new CustomReportingDao(this);

    public CalldoradoDatabase(Context context) {
        super(context, "calldorado_database.db", null, 1);
    }

    public CustomReportingDao getCustomReportingDao() {
        return customReportingDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE custom_reporting (recordId INTEGER PRIMARY KEY AUTOINCREMENT, status TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
