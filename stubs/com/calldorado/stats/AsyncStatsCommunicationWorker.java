/* Stand-in for the Calldorado SDK (not served by any Maven registry): the stats worker of the
 * asynchronous path, which leaves inserting the event to the worker. */
package com.calldorado.stats;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public class AsyncStatsCommunicationWorker extends StatsCommunicationWorker {
    public AsyncStatsCommunicationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String event = getInputData().getString("com.calldorado.stats.receiver.extra.event_string");
        if (event != null) {
            StatsEventStore.e(event);
        }
        return super.doWork();
    }
}
