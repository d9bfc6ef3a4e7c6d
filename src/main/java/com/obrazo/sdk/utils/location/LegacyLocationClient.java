/*
 * Holds the platform LocationManager and up to two listeners, one for fine and one for coarse
 * updates, so that stopUpdates can remove whichever are registered.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.Nullable;

public class LegacyLocationClient {

    public final LocationManager locationManager;

    @Nullable
    public LocationListener fineListener;

    @Nullable
    public LocationListener coarseListener;

    public LegacyLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final void stopUpdates() {
        // getSystemService can return null, in which case no listener can be removed.
        if (locationManager == null) {
            return;
        }
        // Each listener is removed and cleared on its own, so having only one set, or calling this
        // twice, works the same.
        if (fineListener != null) {
            locationManager.removeUpdates(fineListener);
            fineListener = null;
        }
        if (coarseListener != null) {
            locationManager.removeUpdates(coarseListener);
            coarseListener = null;
        }
    }
}
