/* Stand-in for the Quabebex measurement SDK (not served by any registry): only what the app calls. It makes no measurement and sends nothing: each request ends in the error callback, asynchronously on the main looper. */
package com.quabebex.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TgSdkMeasurementManager {
    public TgSdkMeasurementManager(Context context) {
    }

    public void executeMeasurement(int trigger, Function1<? super String, Unit> onSuccess, final Function1<? super Exception, Unit> onError) {
        new Handler(Looper.getMainLooper()).post(() ->
                onError.invoke(new UnsupportedOperationException("No measurement is made in this build")));
    }
}
