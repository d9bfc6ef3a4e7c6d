/* Stand-in for the ObraZo SDK's storage (not served by any registry): only what its files call. Its
 * database is not here: the run times, the saved metrics and the preferences live in memory
 * (timestampsDao stays null) and the other stored times read 0, never. */
package com.obrazo.sdk.utils;

import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.database.dao.TimestampsDAO;
import com.obrazo.sdk.networking.beans.request.BaseMetric;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Storage {
    private static final Storage INSTANCE = new Storage();

    public Timestamps timestamps;
    public TimestampsDAO timestampsDao;
    private long lastSyncTime;
    private long traceTimestamp;
    private long storedValueTime;
    private long storageXTime;
    private long lastCoverageForegroundTime;
    private long lastWifiCoverageForegroundTime;
    private final List<BaseMetric> metrics = new CopyOnWriteArrayList<>();
    private final Map<String, Object> preferences = new ConcurrentHashMap<>();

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

    public long getLastCoverageForegroundTime() {
        return lastCoverageForegroundTime;
    }

    public long getLastWifiCoverageForegroundTime() {
        return lastWifiCoverageForegroundTime;
    }

    /** The metrics saved and not yet sent. */
    public List<BaseMetric> getMetrics() {
        return metrics;
    }

    public void saveMetric(BaseMetric metric) {
        metrics.add(metric);
    }

    public void write(Map<String, Object> values) {
        preferences.putAll(values);
    }
}
