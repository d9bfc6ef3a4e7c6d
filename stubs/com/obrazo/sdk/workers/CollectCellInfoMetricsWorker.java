/* Stand-in for the ObraZo SDK's cell info worker (not served by any registry): saves the cells that
 * the device's TelephonyManager reports (state 500 without the fine location permission they need). */
package com.obrazo.sdk.workers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.obrazo.sdk.networking.beans.request.CellInfoMetric;

public class CollectCellInfoMetricsWorker extends BaseMetricsWorker {
    public void execute(Context context) {
        CellInfoMetric metric = new CellInfoMetric();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            metric.cellInfo = context.getSystemService(TelephonyManager.class).getAllCellInfo();
        } else {
            metric.stateDuringMeasurement(500);
        }
        save(context, metric);
    }
}
