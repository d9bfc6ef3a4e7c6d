/*
 * Opens the app's SQLite database through ORMLite. It creates the Event table when the database is
 * first made and adds columns when it is upgraded. getEvents hands out one cached EventDao, and
 * close discards it so the next call fetches it again.
 */
package com.mi.calendar.agenda.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.mi.calendar.agenda.model.Event;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "InstaSaver.db";
    /**
     * Raising this number makes onUpgrade run on installs that still hold an older version.
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * Filled lazily by getEvents; null before the first call and again after close.
     */
    private EventDao events = null;


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void close() {
        super.close();
        // Cleared so a getEvents call after close asks getDao again instead of returning the DAO
        // cached before closing.
        events = null;
    }

    /**
     * Returns the cached DAO, fetching it on the first call; if getDao throws, the exception
     * propagates and the field stays null.
     */
    public EventDao getEvents() throws SQLException {
        if (events == null) {
            events = getDao(Event.class);
        }
        return events;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Event.class);
        } catch (SQLException e) {
            // The exception is printed and swallowed, so onCreate returns normally even if the
            // table was not created.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Every upgrade tries all four ALTER statements regardless of oldVersion. Each runs on its
        // own, so a column that already exists is skipped and the later ones are still added.
        if (oldVersion < newVersion) { // only when upgrading to a newer version

            // Takes the table name ORMLite maps for Event, so the raw ALTER statements target the
            // same table the DAO queries; backticks quote it in SQL.
            String tableName = DatabaseTableConfig.extractTableName(null, Event.class);

            try {
                // ADD COLUMN is given no default here, so in SQLite every row already stored reads
                // NULL in the new column.
                getDao(Event.class).executeRaw(
                        "ALTER TABLE `" + tableName + "` "
                                + "ADD COLUMN notes TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                getDao(Event.class).executeRaw(
                        "ALTER TABLE `" + tableName + "` "
                                + "ADD COLUMN type INTEGER;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                getDao(Event.class).executeRaw(
                        "ALTER TABLE `" + tableName + "` "
                                + "ADD COLUMN isPin BOOLEAN;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                getDao(Event.class).executeRaw(
                        "ALTER TABLE `" + tableName + "` "
                                + "ADD COLUMN isComplete BOOLEAN;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

}
