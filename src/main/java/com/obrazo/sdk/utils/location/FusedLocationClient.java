/*
 * Wraps a Play services FusedLocationProviderClient made from the given context and keeps the
 * callback currently registered with it, so that stopUpdates can unregister it.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

public class FusedLocationClient {

    public final FusedLocationProviderClient providerClient;

    public LocationCallback locationCallback;

    public FusedLocationClient(Context context) {
        providerClient = LocationServices.getFusedLocationProviderClient(context);
    }

    public final void stopUpdates() {
        // With no callback stored this does nothing; clearing the field afterwards makes repeated
        // calls do nothing as well.
        if (locationCallback != null) {
            providerClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }
}
