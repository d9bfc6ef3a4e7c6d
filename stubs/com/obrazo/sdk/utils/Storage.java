/* Stand-in for the ObraZo SDK's storage (not served by any registry): only what its files call. Its
 * database is not here: the run times live in memory (timestampsDao stays null) and the other stored
 * times read 0, never. */
package com.obrazo.sdk.utils;

import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.database.dao.TimestampsDAO;

public class Storage {
    private static final Storage INSTANCE = new Storage();

    public Timestamps timestamps;
    public TimestampsDAO timestampsDao;
    private long lastSyncTime;
    private long traceTimestamp;
    private long storedValueTime;
    private long storageXTime;

    public static Storage getInstance() {
        return INSTANCE;
    }

    public Timestamps getTimestamps() {
        return timestamps;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public long getTraceTimestamp() {
        return traceTimestamp;
    }

    public long getStoredValueTime() {
        return storedValueTime;
    }

    public long getStorageXTime() {
        return storageXTime;
    }
}
