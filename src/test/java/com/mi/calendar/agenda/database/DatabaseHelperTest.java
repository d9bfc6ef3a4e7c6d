/*
 * Checks that DatabaseHelper upgrades an Event table written by version 4 that already has a notes
 * column. The test creates that schema by hand at the helper's own database path and stamps
 * version 4. It then opens the helper, stores an event that uses the type and pin fields, and
 * reads it back by date. The helper is released in finally so the ORMLite static helper is freed
 * for the next test.
 */
package com.mi.calendar.agenda.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.model.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Before
    public void freshDatabase() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
    }

    @Test
    public void upgradeAddsTheLaterColumnsWhenNotesAlreadyExists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file is created at the path DatabaseHelper opens, so the helper finds an existing
        // database and upgrades it instead of creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DatabaseHelper.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventname` VARCHAR, `Date` VARCHAR,"
                + " `repeateEvent` VARCHAR, `alert` VARCHAR, `notes` VARCHAR, `locationName` VARCHAR, `repeateTime` BIGINT,"
                + " `secondAlert` VARCHAR, `eventStartTime` BIGINT, `eventEndTime` BIGINT, `eventStartDate` BIGINT,"
                + " `eventEndDate` BIGINT, `showAs` VARCHAR, `isAllDay` SMALLINT, `colorCode` INTEGER)");
        // Version 4 marks the file as old; its table has notes but lacks the columns for type and
        // pin that the event below fills.
        old.setVersion(4);
        old.close();

        DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            helper.getEvents().create(new Event("Call the bank", "2026-03-06", 0L, 0L, 11, true, false, 0L, 0L));
            // Reading back type 11 and pin true proves that the upgrade added those columns even
            // though notes already existed.
            Event read = helper.getEvents().getDateWiseEventList("2026-03-06").get(0);
            assertEquals(11, read.getType());
            assertTrue(read.getPin());
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
