/*
 * Starts location updates once per configuration, using fused and legacy clients and a permission
 * checker built from the same context. startUpdates restarts only when a different config arrives:
 * it stops both clients and clears updatesStarted, then, if fine or coarse permission is granted,
 * records the config and hands StartUpdatesTask to the shared thread pool to start the updates off
 * the caller's thread.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;
import android.location.Location;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obrazo.sdk.utils.ThreadPoolProvider;

public class LocationProvider {

    public final FusedLocationClient fusedClient;

    public final LegacyLocationClient legacyClient;

    public final LocationPermissionChecker permissionChecker;

    public Location lastLocation;

    @Nullable
    public Location bestLocation;

    @Nullable
    public Location previousLocation;

    public boolean updatesStarted = false;

    @Nullable
    public LocationProviderConfig config;

    public LocationProvider(Context context) {
        fusedClient = new FusedLocationClient(context);
        legacyClient = new LegacyLocationClient(context);
        permissionChecker = new LocationPermissionChecker(context);
    }

    public final void startUpdates(LocationProviderConfig config) {
        // On the first call this.config is null, so nothing is stopped; an equal config leaves
        // running updates alone.
        if (this.config != null && !this.config.equals(config)) {
            legacyClient.stopUpdates();
            fusedClient.stopUpdates();
            updatesStarted = false;
        }
        if (!updatesStarted) {
            Context context = permissionChecker.context;
            // Either fine or coarse location permission is enough to start
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                // The flag and config are set before the task is queued, so a repeat call with an
                // equal config queues nothing more; without permission nothing is recorded and a
                // later call tries again.
                updatesStarted = true;
                this.config = config;
                ThreadPoolProvider.instance.execute(new StartUpdatesTask(this, config));
            }
        }
    }
}
