package com.obrazo.sdk.workers;
import android.content.Context;
import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.database.dao.TimestampsDAO;
import com.obrazo.sdk.utils.FileLoggingTree;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.Utils;

/**
 * Decides whether each periodic worker is due by comparing baseTime with the last run time kept
 * for it, and records a new run time when a try method lets a worker go ahead.
 */
public class MetaHelp {
    public static FileLoggingTree logger;
    public final Context context;
    /**
     * Reference time in milliseconds for every check here. It is also the value written back as
     * the new run time, so it should be set before any check is made.
     */
    public long baseTime;
    public CollectPageLoadMetricsWorker pageLoadWorker;
    public CollectFileTransferMetricsWorker fileTransferWorker;
    public CollectVideoMetricsWorker videoWorker;
    public CollectGameWorker gameWorker;
    public CollectLoadedLatencyWorker loadedLatencyWorker;
    public CollectTrafficProfileWorker trafficProfileWorker;
    public MetaHelp(Context context) {
        this.context = context;
    }

    /**
     * Zero means no spacing, so the check passes at once without reading storage. Otherwise at
     * least interval minutes must lie between scheduleCheckTime and baseTime.
     */
    public final boolean isDueBySchedule(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        // With nothing stored, a new Timestamps stands in, so the check reads that object's
        // default field value and no null reaches the comparison.
        if(times == null) times = new Timestamps();
        // Math.abs counts a stored time that lies after baseTime as elapsed distance too, so a
        // clock moved backwards can still make the check pass. With interval 30 the limit is 30 *
        // 60 * 1000 = 1,800,000 ms.
        return Math.abs(times.scheduleCheckTime - baseTime) >= interval * 60 * 1000L;
    }
    
    /**
     * Passes when coverageWorkerTime is at least effectiveInterval minutes, less jitter
     * milliseconds, from baseTime. It then stores baseTime as the new run time and returns true
     * even if saving fails.
     */
    public final boolean tryCoverageWorker(int effectiveInterval, int jitter) {
        Utils.trackWorker("coverage_worker");
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long t = times.coverageWorkerTime;
        Math.abs(t - baseTime);
        // The jitter lets a run pass a little early. With effectiveInterval 15 and jitter 30000,
        // the limit is 900,000 - 30,000 = 870,000 ms.
        if (Math.abs(t - baseTime) < effectiveInterval * 60 * 1000L - jitter) return false;
        final Storage st=Storage.getInstance();
        long now = baseTime;
        // Store the new run time; any failure is ignored
        try {
            // The shared Storage copy is updated in place, so later reads in this process see the
            // new time even when the database write is skipped or fails.
            st.timestamps = st.getTimestamps();
            if (st.timestamps == null) {
                st.timestamps = new Timestamps();
            }
            st.timestamps.coverageWorkerTime = now;
            TimestampsDAO dao = st.timestampsDao;
            // With no DAO, the new time lives only in memory.
            if (dao != null) {
                // The table is cleared before the insert so it keeps a single row holding all run
                // times. The whole row is written again, not just this worker's field. If the
                // insert then fails, the table stays empty until the next successful write.
                dao.deleteAll();
                st.timestampsDao.insert(st.timestamps);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        if(Storage.getInstance().getTimestamps()==null) new Timestamps();
        return true;
    }

    /**
     * Same rule as tryCoverageWorker but on taggedWorkerDTime. Here effectiveInterval is the
     * number of milliseconds taken off interval minutes, and worker is only the name passed to
     * tracking.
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
     * interval is a boxed Integer and is unboxed in the comparison, so it must not be null.
     * effectiveInterval is subtracted in milliseconds.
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
        // The result is not used. Only the call itself takes place after the store.
        Storage.getInstance().getTraceTimestamp();
        return true;
    }

    /**
     * interval is unboxed by the zero test, so null throws before storage is read. Zero always
     * passes.
     */
    public final boolean isDueByIntegerInterval(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.intervalCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    public final boolean isDueL(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueLCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Same rule as tryCoverageWorker, checked against and written to gameWorkerTime.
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
     * Same rule as tryTaggedWorkerD, on taggedWorkerCTime.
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
     * Same rule as tryTrafficProfileWorker, on ttiWorkerTime. interval must be non-null.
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

    public final boolean isDueX(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueXCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Reads its last time from getStoredValueTime, not from the Timestamps row. Zero always
     * passes.
     */
    public final boolean isDueByStorageValue(int interval) {
        if (interval == 0) return true;
        final long X = Storage.getInstance().getStoredValueTime();
        return Math.abs(X - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Unlike the other try methods, this one calls no worker tracking. It compares and stores
     * updatePWorkerTime.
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
     * Same rule as tryTaggedWorkerD, on taggedWorkerBTime.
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

    public final boolean isDueI(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueICheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Reads its last time from getStorageXTime. Zero always passes.
     */
    public final boolean isDueStorageX(int interval) {
        if (interval == 0) return true;
        final long X = Storage.getInstance().getStorageXTime();
        return Math.abs(X - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * The due check reads getTraceTimestamp, but the new time is written to traceWorkerTime. The
     * check only sees the update if getTraceTimestamp reads that field.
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
     * Same rule as tryTaggedWorkerD, on taggedWorkerETime.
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
     * Same zero and minute rule as isDueByIntegerInterval, on dueUCheckTime. interval must be
     * non-null.
     */
    public final boolean isDueU(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long u = times.dueUCheckTime;
        return Math.abs(u - baseTime) >= interval * 60 * 1000L;
    }

    public final boolean isDueY(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long y = times.dueYCheckTime;
        return Math.abs(y - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Same rule on dueHCheckTime. interval must be non-null.
     */
    public final boolean isDueH(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueHCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    public final boolean isDueK(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long K = times.dueKCheckTime;
        return Math.abs(K - baseTime) >= interval * 60 * 1000L;
    }

    /**
     * Same rule on dueTCheckTime. interval must be non-null.
     */
    public final boolean isDueT(Integer interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueTCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }

    public final boolean isDueD(int interval) {
        if (interval == 0) return true;
        Timestamps times = Storage.getInstance().getTimestamps();
        if(times == null) times = new Timestamps();
        long timetoCheck = times.dueDCheckTime;
        return Math.abs(timetoCheck - baseTime) >= interval * 60 * 1000L;
    }
}
