/*
 * Starts a one-shot location lookup: fetchLocation launches a LocationThread that resolves a
 * location and address and reports through LocationCallback2, and findLastKnownLocation picks the
 * most accurate cached fix across enabled providers. The callback can arrive on the worker thread
 * or on the main thread, depending on which path answers.
 */
package com.calldorado.ui.aftercall.card_list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class LocationApi {

    public final String tag = "LocationApi";

    public interface LocationCallback2 {
        void onLocationResolved(Address address, Location location);
    }


    public final void fetchLocation(Context context, LocationCallback2 locationCallback) {
        new LocationThread(this, context, locationCallback).start();
    }


    /**
     * Returns null when neither location permission is held, when no enabled provider has a cached
     * fix, or on any exception.
     */
    public static Location findLastKnownLocation(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Passing true limits the list to enabled providers; an empty list skips the loop and
            // returns null.
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;

            for (String provider : providers) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }

                Location l = locationManager.getLastKnownLocation(provider);

                if (l == null) {
                    continue;
                }

                // A smaller getAccuracy means a tighter radius: between fixes of 20 m and 65 m,
                // the 20 m one wins; the first non-null fix starts the comparison.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }

            return bestLocation;
        } catch (Exception ignored) {
        }
        return null;
    }

}
