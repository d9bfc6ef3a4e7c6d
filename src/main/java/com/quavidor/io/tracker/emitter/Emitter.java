/*
 * Drains locally stored tracking events to the collector in repeated passes. Each pass of
 * sendEvents checks that the emitter is not stopped and that the device is online, then counts the
 * stored events. If none are found, it sleeps and retries, up to maxRetries times. Otherwise it
 * reads up to queryLimit of the newest rows, turns each into an Event, groups them ten per Request
 * and submits each Request to the shared Executor pool. It then waits for the results, deletes the
 * sent rows and calls itself to start the next pass. The isSending flag is only ever reset from
 * true to false, on each exit path.
 */
package com.quavidor.io.tracker.emitter;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrazo.sdk.trafficprofile.a_2;
import com.quavidor.io.tracker.Event;
import com.quavidor.io.tracker.Logger;
import com.quavidor.io.tracker.network.NetworkConnection;
import com.quavidor.io.tracker.network.Request;
import com.quavidor.io.tracker.network.RequestResult;
import com.quavidor.io.tracker.network.TokenManager;
import com.quavidor.io.tracker.storage.EventStore;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

public class Emitter {
    /**
     * Reset from true to false on every return path of sendEvents; nothing in this class sets it
     * to true.
     */
    public final AtomicBoolean isSending = new AtomicBoolean(false);
    /**
     * Read at the start of every pass, so setting it ends the loop at the next pass rather than
     * interrupting one in progress.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public final Context context;
    public final EventStore eventStore;
    public final NetworkConnection connection;

    /**
     * Counts consecutive passes that found the store empty; it is reset to 0 as soon as events are
     * found, and the loop ends once it reaches maxRetries.
     */
    public int retryCount;
    /**
     * Combined with timeUnit, an empty store causes a 5 second sleep before each retry, so an idle
     * emitter gives up after 5 × 5 = 25 seconds of sleeping.
     */
    public final int retryDelay = 5;
    /**
     * Caps one pass at 250 rows, which the batching below splits into at most 25 requests.
     */
    public final int queryLimit = 250;
    public final int maxRetries = 5;
    public final TimeUnit timeUnit = TimeUnit.SECONDS;

    public Emitter(Context context, String partnerId, String apiToken) {
        this.context = context;

        TokenManager tokenManager = new TokenManager(partnerId, apiToken);
        this.connection = new NetworkConnection(tokenManager);
        this.eventStore = new EventStore(context);
    }

    public final void sendEvents() {
        if (stopped.get()) {
            isSending.compareAndSet(true, false);
            return;
        }

        // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService("connectivity");
        boolean connected;
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (SecurityException e) {
            Logger.e("Util", "Security exception checking connection: %s", e.toString());
            connected = true;
        }
        if (!connected) {
            isSending.compareAndSet(true, false);
            return;
        }

        long emitterDatabaseCount;
        // Flushing first moves in-memory pending events into the table, so the count includes
        // them; with the database closed, only the in-memory list is counted.
        if (eventStore.isDatabaseOpen()) {
            eventStore.flushPendingEvents();
            emitterDatabaseCount = DatabaseUtils.queryNumEntries(eventStore.database, "events");
        } else {
            emitterDatabaseCount = eventStore.pendingEvents.size();
        }
        // An empty store does not end the loop at once: the same thread sleeps and recurses, and
        // the loop ends only after maxRetries empty passes in a row.
        if (emitterDatabaseCount <= 0) {
            if (retryCount >= maxRetries) {
                isSending.compareAndSet(true, false);
                return;
            }
            retryCount += 1;

            Logger.e("Emitter", "Emitter database empty: "
                    +retryCount);
            try {
                timeUnit.sleep(retryDelay);
            } catch (InterruptedException e) {
                Logger.e("Emitter", "Emitter thread sleep interrupted: "
                        + e.toString());
            }

            sendEvents();
            return;
        }
        retryCount = 0;

        List<Event> queryResult;
        if (!eventStore.isDatabaseOpen()) {
            queryResult = Collections.emptyList();
        } else {
            eventStore.flushPendingEvents();
            ArrayList<Event> events = new ArrayList<>();
            // SQLiteDatabase.query places orderBy verbatim after ORDER BY, so appending LIMIT here
            // yields the newest 250 rows by id.
            String orderBy = "id DESC LIMIT " + queryLimit;
            ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
            if (eventStore.isDatabaseOpen()) {
                Cursor cursor = null;
                try {
                    // Column indexes 0, 1 and 2 below assume that eventStore.columns lists the id,
                    // the serialized event data and the creation date, in that order.
                    cursor = eventStore.database.query("events", eventStore.columns, null, null, null, null, orderBy);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        HashMap<String, Object> row = new HashMap<>();
                        row.put("id", cursor.getLong(0));
                        byte[] blob = cursor.getBlob(1);
                        // Stored event data is a serialized map
                        HashMap<String, Object> eventData;
                        try {
                            ByteArrayInputStream byteStream = new ByteArrayInputStream(blob);
                            ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                            Object object = objectStream.readObject();
                            // A stored ConcurrentHashMap is copied into a HashMap, so every row
                            // reaches the Event constructor as the same map type.
                            if (object.getClass() == ConcurrentHashMap.class) {
                                eventData = new HashMap<String, Object>((ConcurrentHashMap) object);
                            } else {
                                eventData = (HashMap<String, Object>) object;
                            }
                            objectStream.close();
                            byteStream.close();
                        } catch (NullPointerException | ClassNotFoundException | IOException e) {
                            e.printStackTrace();
                            eventData = null;
                        }
                        row.put("eventData", eventData);
                        row.put("dateCreated", cursor.getString(2));
                        cursor.moveToNext();
                        rows.add(row);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            for (Map<String, Object> row : rows) {
                Event event = new Event((HashMap) row.get("eventData"));
                if (row.get("id") != null) {
                    // The row id is carried in the event's timestamp field so the batching below
                    // can collect it for deletion, e.g. row 42 gives timestamp 42.
                    event.timestamp = (Long) row.get("id");
                }
                events.add(event);
            }
            queryResult = events;
        }

        // Events are sent in batches of ten per request
        ArrayList<Request> bufferedEvents = new ArrayList<>();

        int bufferOption = 10;
        int eventSize = queryResult.size();

        // With 23 events, i takes the values 0, 10 and 20, giving batches of 10, 10 and 3 events.
        for (int i = 0; i < eventSize; i += bufferOption) {
            ArrayList<Long> emitterEventIds = new ArrayList<>();
            ArrayList<Event> eventBuffer = new ArrayList<>();


            for (int j = i; j < i + bufferOption && j < eventSize; j++) {
                final Event event = queryResult.get(j);
                // Stamps each event with the send time in milliseconds, as a string, just before
                // it is batched.
                event.put("stm", Long.toString(System.currentTimeMillis()));
                eventBuffer.add(event);
                emitterEventIds.add(event.timestamp);
            }
            if (!eventBuffer.isEmpty()) {
                Request request = new Request(eventBuffer, emitterEventIds);
                bufferedEvents.add(request);
            }
        }

        ArrayList<Future> futuresList = new ArrayList<>();
        ArrayList<RequestResult> results = new ArrayList<>();
        for (Request request : bufferedEvents) {
            String endpoint = connection.baseUriBuilder.build().toString();
            RequestBody body = RequestBody.create(request.eventsCollection.toString(), NetworkConnection.JSON_MEDIA_TYPE);
            okhttp3.Request okRequest = new okhttp3.Request.Builder()
                    .url(endpoint)
                    .header("User-Agent", "tracker-sdk")
                    .post(body)
                    .build();
            // The task's result is read below as an Integer status code.
            a_2 callable = new a_2(7, connection, okRequest);
            ExecutorService threadPool;
            // The shared pool is created lazily under the Executor class lock, the same lock
            // Executor.execute uses, so both share one two-thread pool.
            synchronized (Executor.class) {
                if (Executor.threadPool == null) {
                    Executor.threadPool = Executors.newScheduledThreadPool(2);
                }
                threadPool = Executor.threadPool;
            }
            futuresList.add(threadPool.submit(callable));
        }

        // Futures are added in the same order as bufferedEvents, so index i pairs each result with
        // its batch's ids. Each wait lasts up to 5 seconds, so 25 batches can wait up to 125
        // seconds in total.
        for (int i = 0; i < futuresList.size(); i++) {
            // Stays -1 when the request did not complete
            int result = -1;
            try {
                result = (Integer) futuresList.get(i).get(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Logger.e("NetworkConnection", "Request Future was interrupted: %s", e.getMessage());
            } catch (ExecutionException e) {
                Logger.e("NetworkConnection", "Request Future failed: %s", e.getMessage());
            } catch (TimeoutException e) {
                Logger.e("NetworkConnection", "Request Future had a timeout: %s", e.getMessage());
            }
            // A result of -1 falls outside 200–299.
            results.add(new RequestResult(result, bufferedEvents.get(i).eventIds));
        }

        // Sent events are removed whether the request succeeded or not
        ArrayList<Long> removableEvents = new ArrayList<>();
        for (RequestResult result : results) {
            final boolean shouldRemoveEvent = (result.statusCode >= 200 &&
                    result.statusCode < 300);
            final List<Long> eventIds = result.eventIds;
            if (shouldRemoveEvent) {
                removableEvents.addAll(eventIds);
            } else {
                removableEvents.addAll(eventIds);
                Logger.e("Emitter",
                        String.format("Sending events to Collector failed with status %d. Events will be dropped.",
                                result.statusCode));
            }
        }


        if (removableEvents.size() != 0) {
            if (eventStore.isDatabaseOpen()) {
                StringBuilder ids = new StringBuilder();
                // Null ids are skipped. A comma is appended only when an entry is not the last, so
                // a null last entry leaves a trailing comma, which is trimmed below. For example,
                // [4, null] gives "4,", which becomes "4".
                for (int i = 0; i < removableEvents.size(); i++) {
                    if (removableEvents.get(i) != null) {
                        ids.append(removableEvents.get(i));
                        if (i < removableEvents.size() - 1) {
                            ids.append(",");
                        }
                    }
                }
                String idList = ids.toString().endsWith(",")
                        ? ids.substring(0, ids.length() - 1) : ids.toString();
                eventStore.database.delete("events", "id in (" + idList + ")", null);
            }
        }

        // Starts the next pass; the loop ends only through one of the early returns above.
        sendEvents();
    }
}
