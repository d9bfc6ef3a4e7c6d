/* Stand-in for the Quavidor tracker SDK's event store (not served by any registry): only what its
 * Emitter calls. Events wait in pendingEvents until they are flushed into the SQLite table "events"
 * (id, eventData: the serialized field map, dateCreated). */
package com.quavidor.io.tracker.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class EventStore extends SQLiteOpenHelper {
    public final String[] columns = {"id", "eventData", "dateCreated"};
    public final List<HashMap<String, Object>> pendingEvents = new ArrayList<>();
    public final SQLiteDatabase database;

    public EventStore(Context context) {
        super(context, "quavidor_events.db", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, eventData BLOB, dateCreated TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    /** Moves the pending events into the table. */
    public synchronized void flushPendingEvents() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (HashMap<String, Object> event : pendingEvents) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(event);
            } catch (IOException e) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("eventData", bytes.toByteArray());
            values.put("dateCreated", now);
            database.insert("events", null, values);
        }
        pendingEvents.clear();
    }
}
