/* Stand-in for the base of the ObraZo SDK's metric workers (not served by any registry): the run
 * flags that its tasks set, and the saving of a metric. Its database is not here: metrics are saved
 * in Storage (in memory). */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.os.PowerManager;

import com.obrazo.sdk.networking.beans.request.BaseMetric;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.Utils;

import java.util.concurrent.CountDownLatch;

public class BaseMetricsWorker {
    /** Whether the measurements run in the background; shared by all workers. */
    public static boolean isBackground;

    public boolean isScheduled;
    public boolean isTriggered;
    public boolean isIncoming;
    public boolean isOutgoing;
    public int extraState;
    /** The id of the next metric. */
    public int metricId;
    /** Released once a metric is saved. */
    public CountDownLatch latch;

    public static void saveMetric(Context context, BaseMetric metric, ResultCallback callback) {
        Storage.getInstance().saveMetric(metric);
        callback.onResult();
    }

    /** Numbers, fills in and saves a metric that this worker measured. */
    void save(Context context, BaseMetric metric) {
        metric.metricId = metricId++;
        Utils.populateMetric(metric, isBackground, isScheduled, context.getSystemService(PowerManager.class), isTriggered, isIncoming, isOutgoing, extraState);
        saveMetric(context, metric, new ResultCallback(this, 5));
    }
}
