/*
 * Decides whether periodic jobs are due by comparing one shared reference time, baseTime, with
 * last-run times read from the Storage singleton, mostly from its Timestamps record, with
 * intervals given in minutes. The is…Due and isDue… checks only read. When a try…Worker check
 * finds its job due, it also writes baseTime into its own Timestamps field and replaces the stored
 * rows through the timestamps DAO. baseTime has to be set before any check, because each
 * comparison measures distance from it. Two static helpers remove the location and telephony
 * callbacks held by the tracking helpers, and select stored game metrics by URL and load flag.
 */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.database.dao.GameMetricDAO;
import com.obrazo.sdk.database.dao.TimestampsDAO;
import com.obrazo.sdk.networking.beans.request.GameInfoMetric;
import com.obrazo.sdk.utils.FileLoggingTree;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.TelephonyHelper;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.Utils;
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
    /**
     * Reference time for every check in this class, and the value the try…Worker methods store as
     * the new run time. It is compared with stored times after intervals are turned into
     * milliseconds with 60 * 1000, so it has to share that unit with the stored values.
     */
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

    public MetaHelp(Context context) {
        this.context = context;
    }

    /**
     * A zero interval is always due. Otherwise it is due once scheduleCheckTime is at least
     * interval minutes from baseTime, in either direction because of Math.abs. For example,
     * interval 15 gives 900000 ms, and a stored 1000000 against a baseTime of 1600000 differs by
     * 600000, so the result is false. interval * 60 is worked out in int before the long multiply.
     */
    public final boolean isDueBySchedule(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        // A missing record is replaced with a fresh Timestamps, so the field read below needs no
        // null check; the fresh object is not stored.
        if(times == null) times = new Timestamps();
        return Math.abs(times.scheduleCheckTime - baseTime) >= interval * 60 * 1000L;
    }
    
    /**
     * Utils.trackWorker runs before the due check, so the call is recorded even when the method
     * returns false. The threshold is effectiveInterval minutes less jitter milliseconds. For
     * example, 30 and 60000 give 1800000 - 60000 = 1740000 ms. There is no zero shortcut, but a
     * non-positive threshold makes the test always pass. The method returns true once due, whether
     * or not the write below succeeds.
     */
    public final boolean tryCoverageWorker(int effectiveInterval, int jitter) {
        Utils.trackWorker("coverage_worker");
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long t = times.coverageWorkerTime;
        Math.abs(t - baseTime);
        if (Math.abs(t - baseTime) < effectiveInterval * 60 * 1000L - jitter) return false;
        final Storage st=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            // Re-reads through getTimestamps and assigns the result back onto the Storage field,
            // so the object updated here is the one Storage holds; a null is replaced with a new
            // record before the field is set.
            st.timestamps = st.getTimestamps();
            if (st.timestamps == null) {
                st.timestamps = new Timestamps();
            }
            st.timestamps.coverageWorkerTime = now;
            // All rows are deleted and then the in-memory record is inserted. With no DAO set,
            // only the in-memory copy gets the new time.
            TimestampsDAO dao = st.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                st.timestampsDao.insert(st.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        if(Storage.getInstance().getTimestamps()==null) new Timestamps();
        return true;
    }

    /**
     * Same flow as the coverage check, but the tracked name comes from the caller and the slack is
     * the second argument, subtracted as milliseconds. For example, interval 10 and
     * effectiveInterval 5000 make it due once taggedWorkerDTime is at least 595000 ms from
     * baseTime; it then stores baseTime in that field.
     */
    public final boolean tryTaggedWorkerD(int interval, int effectiveInterval, String worker) {
        Utils.trackWorker(worker);
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.taggedWorkerDTime;
        Math.abs(timetoCheck - baseTime);
        if (Math.abs(timetoCheck - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;

        final Storage temp=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            // The record is taken from Storage again rather than reusing the local copy, so a
            // record set by another caller since the first read is the one that gets updated.
            temp.timestamps = temp.getTimestamps();
            if (temp.timestamps == null) {
                temp.timestamps = new Timestamps();
            }
            temp.timestamps.taggedWorkerDTime = now;
            TimestampsDAO dao = temp.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                temp.timestampsDao.insert(temp.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        if(Storage.getInstance().getTimestamps()==null) new Timestamps();
        return true;
    }

    /**
     * The argument order differs from the other workers: effectiveInterval is the millisecond
     * slack and the Integer interval holds the minutes. The interval is unboxed in the comparison,
     * so it must not be null. If due, the method stamps trafficProfileWorkerTime with baseTime.
     */
    public final boolean tryTrafficProfileWorker(int effectiveInterval, Integer interval) {
        Utils.trackWorker("trafficProfile_worker");
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long t = times.trafficProfileWorkerTime;
        Math.abs(t - baseTime);
        if (Math.abs(t - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;
        final Storage st=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            st.timestamps = st.getTimestamps();
            if (st.timestamps == null) {
                st.timestamps = new Timestamps();
            }
            st.timestamps.trafficProfileWorkerTime = now;
            TimestampsDAO dao = st.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                st.timestampsDao.insert(st.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        Storage.getInstance().getTraceTimestamp();
        return true;
    }

    /**
     * Same zero shortcut and minute threshold as the schedule check, measured against
     * intervalCheckTime. The Integer is unboxed by the == 0 test, so null throws
     * NullPointerException there.
     */
    public final boolean isDueByIntegerInterval(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.intervalCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Due when the interval is zero or dueLCheckTime lies at least interval minutes from baseTime;
     * for 1 minute the gap must reach 60000 ms.
     */
    public final boolean isDueL(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueLCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Game variant of the coverage flow, using gameWorkerTime and the fixed name "game_worker".
     * With effectiveInterval 60 and jitter 0, the job is due after 3600000 ms.
     */
    public final boolean tryGameWorker(int effectiveInterval, int jitter) {
        Utils.trackWorker("game_worker");
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long t = times.gameWorkerTime;
        Math.abs(t - baseTime);
        if (Math.abs(t - baseTime) < effectiveInterval * 60 * 1000L - jitter) return false;
        final Storage st=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            // Keeps Storage's own timestamps object current before the time is written, so later
            // in-memory reads see baseTime even if the DAO write fails.
            st.timestamps = st.getTimestamps();
            if (st.timestamps == null) {
                st.timestamps = new Timestamps();
            }
            st.timestamps.gameWorkerTime = now;
            TimestampsDAO dao = st.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                st.timestampsDao.insert(st.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        if(Storage.getInstance().getTimestamps()==null) new Timestamps();
        return true;
    }

    /**
     * Uses taggedWorkerCTime with a caller-chosen tracking name. Once the gap reaches interval
     * minutes less effectiveInterval ms, it overwrites that field with baseTime and returns true.
     */
    public final boolean tryTaggedWorkerC(int interval, int effectiveInterval, String worker) {
        Utils.trackWorker(worker);
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.taggedWorkerCTime;
        Math.abs(timetoCheck - baseTime);
        if (Math.abs(timetoCheck - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;
        final Storage temp=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            temp.timestamps = temp.getTimestamps();
            if (temp.timestamps == null) {
                temp.timestamps = new Timestamps();
            }
            temp.timestamps.taggedWorkerCTime = now;
            TimestampsDAO dao = temp.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                temp.timestampsDao.insert(temp.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        if(Storage.getInstance().getTimestamps()==null) new Timestamps();
        return true;
    }

    /**
     * Same argument order as the traffic-profile check: the millisecond slack comes first and the
     * Integer minutes second, which must be non-null. If due, it stamps ttiWorkerTime with
     * baseTime.
     */
    public final boolean tryTtiWorker(int effectiveInterval, Integer interval) {
        Utils.trackWorker("tti_worker");
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long t = times.ttiWorkerTime;
        Math.abs(t - baseTime);
        if (Math.abs(t - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;
        final Storage st=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            // The write shares the pattern of the other try methods: fetch or create the record,
            // set one field, then replace the stored rows.
            st.timestamps = st.getTimestamps();
            if (st.timestamps == null) {
                st.timestamps = new Timestamps();
            }
            st.timestamps.ttiWorkerTime = now;
            TimestampsDAO dao = st.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                st.timestampsDao.insert(st.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        Storage.getInstance().getTraceTimestamp();
        return true;
    }

    /**
     * Read-only check against dueXCheckTime. The Integer interval must be non-null, and zero
     * always returns true.
     */
    public final boolean isDueX(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueXCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Reads its last time from Storage.getStoredValueTime rather than from the Timestamps record,
     * so no null fallback is needed; the same minute rule applies.
     */
    public final boolean isDueByStorageValue(int interval) {
        if (interval == 0) return true;
        final long X = Storage.getInstance().getStoredValueTime();
        return Math.abs(X - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Unlike the other try methods it calls no Utils.trackWorker, so nothing is recorded when it
     * runs. Due means updatePWorkerTime is at least interval minutes less effectiveInterval ms
     * from baseTime, and then that field is set to baseTime.
     */
    public final boolean tryUpdatePWorker(int interval, int effectiveInterval) {
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.updatePWorkerTime;
        if (Math.abs(timetoCheck - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;
        final Storage temp=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            temp.timestamps = temp.getTimestamps();
            if (temp.timestamps == null) {
                temp.timestamps = new Timestamps();
            }
            temp.timestamps.updatePWorkerTime = now;
            TimestampsDAO dao = temp.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                temp.timestampsDao.insert(temp.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        return true;
    }

    /**
     * Tagged variant backed by taggedWorkerBTime. The worker name is tracked before the due test,
     * whatever the outcome.
     */
    public final boolean tryTaggedWorkerB(int interval, int effectiveInterval, String worker) {
        Utils.trackWorker(worker);
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.taggedWorkerBTime;
        Math.abs(timetoCheck - baseTime);
        if (Math.abs(timetoCheck - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;
        final Storage temp=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            temp.timestamps = temp.getTimestamps();
            if (temp.timestamps == null) {
                temp.timestamps = new Timestamps();
            }
            temp.timestamps.taggedWorkerBTime = now;
            TimestampsDAO dao = temp.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                temp.timestampsDao.insert(temp.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        if(Storage.getInstance().getTimestamps()==null) new Timestamps();
        return true;
    }

    /**
     * Zero means due. Otherwise dueICheckTime must be at least interval minutes from baseTime,
     * with a non-null Integer required for unboxing.
     */
    public final boolean isDueI(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueICheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Reads Storage.getStorageXTime directly. For example, interval 2 needs a gap of at least
     * 120000 ms.
     */
    public final boolean isDueStorageX(int interval) {
        if (interval == 0) return true;
        final long X = Storage.getInstance().getStorageXTime();
        return Math.abs(X - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * The last run time comes from Storage.getTraceTimestamp rather than the Timestamps record,
     * while a due run writes baseTime into traceWorkerTime. The due test and the stored field are
     * two separate sources.
     */
    public final boolean tryTraceWorker(int interval, int effectiveInterval) {
        Utils.trackWorker("trace_worker");
        final long X = Storage.getInstance().getTraceTimestamp();
        Math.abs(X - baseTime);
        if (Math.abs(X - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;
        final Storage st=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            // The write path is the same as the other workers, with traceWorkerTime as the updated
            // field.
            st.timestamps = st.getTimestamps();
            if (st.timestamps == null) {
                st.timestamps = new Timestamps();
            }
            st.timestamps.traceWorkerTime = now;
            TimestampsDAO dao = st.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                st.timestampsDao.insert(st.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        Storage.getInstance().getTraceTimestamp();
        return true;
    }

    /**
     * Tagged variant backed by taggedWorkerETime. For example, interval 5 and effectiveInterval 0
     * need a 300000 ms gap before the field is moved to baseTime.
     */
    public final boolean tryTaggedWorkerE(int interval, int effectiveInterval, String worker) {
        Utils.trackWorker(worker);
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.taggedWorkerETime;
        Math.abs(timetoCheck - baseTime);
        if (Math.abs(timetoCheck - baseTime) < interval * 60 * 1000L - effectiveInterval) return false;
        final Storage temp=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            temp.timestamps = temp.getTimestamps();
            if (temp.timestamps == null) {
                temp.timestamps = new Timestamps();
            }
            temp.timestamps.taggedWorkerETime = now;
            TimestampsDAO dao = temp.timestampsDao;
            if (dao != null) {
                dao.deleteAll();
                temp.timestampsDao.insert(temp.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        if(Storage.getInstance().getTimestamps()==null) new Timestamps();
        return true;
    }

    /**
     * Same rule as the other Integer checks, measured against dueUCheckTime.
     */
    public final boolean isDueU(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long u = times.dueUCheckTime;
        return Math.abs(u - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Checks dueYCheckTime against baseTime, with zero minutes always due.
     */
    public final boolean isDueY(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long y = times.dueYCheckTime;
        return Math.abs(y - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Checks dueHCheckTime. The Integer must be non-null because == 0 unboxes it.
     */
    public final boolean isDueH(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueHCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Checks dueKCheckTime with the shared minute threshold.
     */
    public final boolean isDueK(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long K = times.dueKCheckTime;
        return Math.abs(K - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Checks dueTCheckTime. Zero returns true before Storage is touched at all.
     */
    public final boolean isDueT(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueTCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Checks dueDCheckTime with the same zero shortcut and absolute-gap rule.
     */
    public final boolean isDueD(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueDCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Static, so it uses only the TrackingHelper and TelephonyHelper singletons and none of this
     * instance's fields. Only the location step is wrapped in try, so an exception thrown while
     * unregistering telephony callbacks reaches the caller.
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
                    // Clearing the reference after removal means a second call skips this step
                    // instead of removing the same callback again.
                    trackingHelper.locationCallback = null;
                }
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        TelephonyHelper telephonyHelper = TelephonyHelper.getInstance();
        TelephonyManager manager = telephonyHelper.telephonyManager;
        if (manager != null) {
            // API level 31 (Android 12) and above register TelephonyCallback objects, which are
            // removed one by one. Older levels use a single PhoneStateListener, which is detached
            // by listening for LISTEN_NONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (telephonyHelper.signalStrengthsCallback != null) {
                    manager.unregisterTelephonyCallback(telephonyHelper.signalStrengthsCallback);
                    telephonyHelper.signalStrengthsCallback = null;
                }
                if (telephonyHelper.cellInfoCallback != null) {
                    // Reads the same telephonyManager field as the local manager used above, so
                    // both refer to the manager already checked for null.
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
                    // LISTEN_NONE stops all events for this listener; the reference is then
                    // dropped so a repeat call does nothing.
                    manager.listen(telephonyHelper.phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    telephonyHelper.phoneStateListener = null;
                }
            }
        }
    }

    /**
     * The DAO must be non-null and getAll must return a non-null list. The result is a new list
     * that keeps the DAO's order and holds only metrics whose URL has a non-whitespace character
     * and whose isUnderAdditionalLoad is false.
     */
    public static ArrayList<GameInfoMetric> filterMetricsWithUrl(GameMetricDAO metricDAO) {
        ArrayList<GameInfoMetric> filtered = new ArrayList<>();

        List<GameInfoMetric> metrics = metricDAO.getAll();
        metrics.size();

        for (GameInfoMetric metric : metrics) {
            String url = metric.loadedLatencyTestFileTransferUrl;
            if (url == null) {
                continue;
            }
            // A URL made only of whitespace counts as blank.
            boolean isBlank = true;
            int offset = 0;
            // Walks by code point so supplementary characters are stepped over whole. An empty
            // string never enters the loop and stays blank. For example, "  " is blank and " a" is
            // not. Character.isWhitespace is false for a non-breaking space, so a URL made only of
            // those counts as non-blank.
            while (offset < url.length()) {
                int codePoint = url.codePointAt(offset);
                if (!Character.isWhitespace(codePoint)) {
                    isBlank = false;
                    break;
                }
                offset += Character.charCount(codePoint);
            }
            // Both conditions must hold; a metric with a usable URL is still dropped while marked
            // as under additional load.
            if (!isBlank && !metric.isUnderAdditionalLoad)
                filtered.add(metric);
        }
        return filtered;
    }

    /**
     * Zero minutes is always due. Otherwise lastPageLoadTime must be at least intervalMinutes from
     * baseTime in either direction; for example, 5 minutes means 300000 ms.
     */
    public final boolean isPageLoadDue(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        if (timestamps == null) {
            timestamps = new Timestamps();
        }

        long last = timestamps.lastPageLoadTime;
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    /**
     * Same rule against lastGameTime; this check reads only and does not update the time.
     */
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

    /**
     * Same rule against lastLoadedLatencyTime, with a fresh Timestamps used when none is stored.
     */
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

    /**
     * Same rule against lastFileTransferTime. A stored time later than baseTime also counts,
     * because the gap is absolute.
     */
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

    /**
     * Same rule against lastVideoTime; for example, 60 minutes needs 3600000 ms.
     */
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

    /**
     * Same rule against lastTrafficProfileTime. Unlike tryTrafficProfileWorker, it applies no
     * slack and writes nothing.
     */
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

    /**
     * Same rule against lastCoverageTime, kept apart from the coverageWorkerTime used by
     * tryCoverageWorker.
     */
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

    /**
     * Same rule against lastConnectionTime.
     */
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

    /**
     * Reads Storage.getLastSyncTime instead of the Timestamps record, so there is no null
     * fallback; zero minutes still returns true first.
     */
    public final boolean isDueBySyncTime(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        long last = Storage.getInstance().getLastSyncTime();
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }

    /**
     * Same rule against lastCellInfoTime.
     */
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

    /**
     * Same computation as isDueBySyncTime, reading the same getLastSyncTime value, so both give
     * the same answer for the same interval and baseTime.
     */
    public final boolean isDueBySyncCheck(int intervalMinutes) {
        if (intervalMinutes == 0)
            return true;
        long last = Storage.getInstance().getLastSyncTime();
        boolean timePassed = Math.abs(last - baseTime) >= intervalMinutes * 60 * 1000L;
        return timePassed;
    }


}
