package com.obrazo.sdk.workers;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.database.dao.GameMetricDAO;
import com.obrazo.sdk.networking.beans.request.GameInfoMetric;
import com.obrazo.sdk.utils.FileLoggingTree;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.TelephonyHelper;
import com.obrazo.sdk.utils.TrackingHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import java.util.ArrayList;
import java.util.List;

/*
 * Filters game metrics by URL, stops the telephony and location listeners,
 * and checks whether a worker or sync step is due based on stored timestamps
 * and a minute interval.
 */
public class MetaHelp {
    public static FileLoggingTree logger;
    public String tag;
    public long baseTime;
    public CollectPageLoadMetricsWorker pageLoadWorker;
    public CollectGameWorker gameWorker;
    public CollectLoadedLatencyWorker loadedLatencyWorker;
    public CollectFileTransferMetricsWorker fileTransferWorker;
    public CollectVideoMetricsWorker videoWorker;
    public CollectTrafficProfileWorker trafficProfileWorker;
    public boolean isRunning = false;
    public boolean isActive = false;
    public final Context context;

    /**
     * Stops location updates and telephony listeners held by the TrackingHelper and
     * TelephonyHelper singletons. Safe to call when nothing was registered, as each step checks
     * for null first.
     */
    public static void stopListeners() {
        TrackingHelper trackingHelper = TrackingHelper.getInstance();
        // Failures while stopping location updates are ignored.
        try {
            FusedLocationProviderClient locationClient = trackingHelper.fusedLocationClient;
            if (locationClient != null) {
                LocationCallback locationCallback = trackingHelper.locationCallback;
                if (locationCallback != null) {
                    locationClient.removeLocationUpdates(locationCallback);
                    // Clearing the callback after removal makes a second call skip removal.
                    trackingHelper.locationCallback = null;
                }
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        TelephonyHelper telephonyHelper = TelephonyHelper.getInstance();
        TelephonyManager manager = telephonyHelper.telephonyManager;
        if (manager != null) {
            // On Android 12 (API 31) and later the TelephonyCallback objects are unregistered;
            // older releases use the single PhoneStateListener with LISTEN_NONE instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (telephonyHelper.signalStrengthsCallback != null) {
                    manager.unregisterTelephonyCallback(telephonyHelper.signalStrengthsCallback);
                    // Each callback is set to null once unregistered, so repeated calls are
                    // no-ops.
                    telephonyHelper.signalStrengthsCallback = null;
                }
                if (telephonyHelper.cellInfoCallback != null) {
                    telephonyHelper.telephonyManager.unregisterTelephonyCallback(telephonyHelper.cellInfoCallback);
                    telephonyHelper.cellInfoCallback = null;
                }
                if (telephonyHelper.serviceStateCallback != null) {
                    telephonyHelper.telephonyManager.unregisterTelephonyCallback(telephonyHelper.serviceStateCallback);
                    telephonyHelper.serviceStateCallback = null;
                }
                if (telephonyHelper.displayInfoCallback != null) {
                    telephonyHelper.telephonyManager.unregisterTelephonyCallback(telephonyHelper.displayInfoCallback);
                    telephonyHelper.displayInfoCallback = null;
                }
            } else {
                if (telephonyHelper.phoneStateListener != null) {
                    manager.listen(telephonyHelper.phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    telephonyHelper.phoneStateListener = null;
                }
            }
        }
    }

    /**
     * Returns a new list of stored game metrics that have a usable loaded latency file transfer
     * URL; the stored rows are not changed. An empty store yields an empty list.
     */
    public static ArrayList<GameInfoMetric> filterMetricsWithUrl(GameMetricDAO metricDAO) {
        ArrayList<GameInfoMetric> filtered = new ArrayList<>();

        List<GameInfoMetric> metrics = metricDAO.getAll();
        metrics.size();

        for (GameInfoMetric metric : metrics) {
            // Metrics with a null URL are skipped.
            String url = metric.loadedLatencyTestFileTransferUrl;
            if (url == null) {
                continue;
            }
            // A URL made only of whitespace counts as blank.
            boolean isBlank = true;
            int offset = 0;
            // Walks by code point, not char, so a surrogate pair is tested as one character and
            // the offset advances by one or two chars.
            while (offset < url.length()) {
                int codePoint = url.codePointAt(offset);
                if (!Character.isWhitespace(codePoint)) {
                    isBlank = false;
                    break;
                }
                offset += Character.charCount(codePoint);
            }
            // Kept only when the URL has a non-whitespace character and the metric is not under
            // additional load; an empty string counts as blank.
            if (!isBlank && !metric.isUnderAdditionalLoad)
                filtered.add(metric);
        }
        return filtered;
    }

    /**
     * True when at least intervalMinutes have passed between baseTime and the last page load time.
     * baseTime must be set before calling, since every check measures from it. The methods below
     * follow the same rule, each with its own stored time.
     */
    public final boolean isPageLoadDue(int intervalMinutes) {
        // An interval of 0 means due on every call, without reading storage.
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            // With no stored timestamps a fresh Timestamps is used; if its lastPageLoadTime
            // defaults to 0, the gap equals baseTime and the step counts as due.
            timestamps = new Timestamps();
        }

        long last = timestamps.lastPageLoadTime;
        // The gap is taken as an absolute value, so a stored time later than baseTime (clock moved
        // back) still counts once it is far enough away. The 1000L literal makes the product long;
        // e.g. 15 minutes gives 900000 ms.
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isGameDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastGameTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isLoadedLatencyDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastLoadedLatencyTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isFileTransferDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastFileTransferTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isVideoDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastVideoTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isTrafficProfileDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastTrafficProfileTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isCoverageDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastCoverageTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isConnectionDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastConnectionTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isDueBySyncTime(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        // Reads the last sync time directly from Storage rather than from Timestamps, so there is
        // no null fallback here.
        long last = Storage.getInstance().getLastSyncTime();
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isCellInfoDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastCellInfoTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    public final boolean isDueBySyncCheck(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        long last = Storage.getInstance().getLastSyncTime();
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }


}
