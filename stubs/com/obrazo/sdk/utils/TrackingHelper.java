/* Stand-in for the ObraZo SDK's location tracking holder (not served by any registry): only what its
 * files call, read and clear. Its updates are requested by SDK code that is not here. */
package com.obrazo.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public class TrackingHelper {
    private static final TrackingHelper INSTANCE = new TrackingHelper();

    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;
    /** The application context given to init. */
    public Context context;

    public static TrackingHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whether the app, as given to init, holds a location permission. */
    public static boolean hasLocationPermission() {
        Context context = INSTANCE.context;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
