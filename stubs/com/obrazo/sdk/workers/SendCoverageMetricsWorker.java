/* Stand-in for the ObraZo SDK's coverage upload worker (not served by any registry): its server is
 * not here, so the saved coverage metrics stay in Storage, and it logs how many wait. */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.util.Log;

import com.obrazo.sdk.networking.beans.request.CoverageMetric;
import com.obrazo.sdk.utils.Storage;

public class SendCoverageMetricsWorker {
    public void execute(Context context) {
        Log.d("ObraZoSDK", "coverage metrics waiting: " + Storage.getInstance().getMetrics().stream().filter(CoverageMetric.class::isInstance).count());
    }
}
