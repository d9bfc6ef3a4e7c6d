/* Stand-in for the ObraZo SDK's helpers (not served by any registry): only what its files call. */
package com.obrazo.sdk.utils;

import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.location.LocationManagerCompat;

import com.obrazo.sdk.networking.beans.request.BaseMetric;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Utils {
    private Utils() {
    }

    /** Notes that a worker's due check ran. */
    public static void trackWorker(String worker) {
        Log.d("ObraZoSDK", "worker check: " + worker);
    }

    /** Whether periodicity minutes have passed since lastTime (milliseconds). */
    public static boolean isPeriodElapsed(int periodicity, long lastTime) {
        return System.currentTimeMillis() - lastTime >= periodicity * 60 * 1000L;
    }

    /** The SHA-256 of value, in hex. */
    public static String hash(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether location is switched on, on the device of the context that TrackingHelper was given. */
    public static Boolean isLocationEnabled() {
        return LocationManagerCompat.isLocationEnabled(TrackingHelper.getInstance().context.getSystemService(LocationManager.class));
    }

    /** Fills in the run's flags and the device's power state. */
    public static void populateMetric(BaseMetric metric, boolean isBackground, boolean isScheduled, PowerManager powerManager,
                                      boolean isTriggered, boolean isIncoming, boolean isOutgoing, int extraState) {
        metric.isBackground = isBackground;
        metric.isScheduled = isScheduled;
        metric.isTriggered = isTriggered;
        metric.isIncoming = isIncoming;
        metric.isOutgoing = isOutgoing;
        metric.extraState = extraState;
        metric.isPowerSaveMode = powerManager.isPowerSaveMode();
        metric.isInteractive = powerManager.isInteractive();
    }
}
