/* Stand-in for the Calldorado SDK (not served by any Maven registry): the worker that sends the
 * stored stats. There is no stats server: the work is logged and succeeds (the synchronous path
 * has stored the event before enqueueing). */
package com.calldorado.stats;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class StatsCommunicationWorker extends Worker {
    public StatsCommunicationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String action = getInputData().getString("action");
        String event = getInputData().getString("com.calldorado.stats.receiver.extra.event_string");
        Log.d("StatsCommunication", action + " " + event);
        return Result.success();
    }
}
