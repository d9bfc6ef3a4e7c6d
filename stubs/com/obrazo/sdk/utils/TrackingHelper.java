/* Stand-in for the ObraZo SDK's location tracking holder (not served by any registry): only what its
 * files read and clear. Its updates are requested by SDK code that is not here. */
package com.obrazo.sdk.utils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public class TrackingHelper {
    private static final TrackingHelper INSTANCE = new TrackingHelper();

    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;

    public static TrackingHelper getInstance() {
        return INSTANCE;
    }
}
