/* Stand-in for the ObraZo SDK's coverage worker (not served by any registry): saves the network
 * operator and signal strength that the device's TelephonyManager reports, under the run's
 * sequence id. */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obrazo.sdk.networking.beans.request.CoverageMetric;

public class CollectCoverageMetricsWorker extends BaseMetricsWorker {
    public String measurementSequenceId;

    public void execute(Context context) {
        TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
        CoverageMetric metric = new CoverageMetric();
        metric.measurementSequenceId = measurementSequenceId;
        metric.networkOperator = telephonyManager.getNetworkOperator();
        metric.signalStrength = telephonyManager.getSignalStrength();
        save(context, metric);
    }
}
