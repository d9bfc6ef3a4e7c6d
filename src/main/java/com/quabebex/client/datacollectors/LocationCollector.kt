/*
 * Wraps the fused location provider to deliver one location fix per call through two callbacks,
 * one for a Location and one for an Exception. Both methods check ACCESS_FINE_LOCATION first. If
 * it is missing, they pass a SecurityException to the failure callback and return without calling
 * the provider. Otherwise they attach success and failure listeners to the provider's task, and a
 * successful task with a null location is reported as a plain Exception instead of being passed
 * on. The class holds no state beyond the context and the client built from it.
 */
package com.quabebex.client.datacollectors

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

class LocationCollector(private val context: Context) {

    /**
     * Created once per collector from the given context and shared by both methods.
     */
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Gets the current location of the user.
     * @param successCallback Callback when location is successfully retrieved
     * @param failureCallback Callback when location retrieval fails
     */
    fun getCurrentLocation(
        successCallback: (Location) -> Unit,
        failureCallback: (Exception) -> Unit
    ) {
        // The source is never cancelled here, so the request runs until the provider completes it.
        val cancellationTokenSource = CancellationTokenSource()

        // The check runs before any provider call, and the early return means no listener is
        // attached and only the failure callback runs.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            val permissionError = SecurityException("Permission ACCESS_FINE_LOCATION is not granted")
            Log.e("TgSdkMeasurementManager", "getCurrentLocation: Permission not granted.", permissionError)
            failureCallback(permissionError)
            return
        }

        // High-accuracy priority requests a fresh fix. The task can still succeed with a null
        // location, which the listener turns into a failure.
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener { location ->
                if (location != null) {
                    successCallback(location)
                } else {
                    // A null location with no task error is reported as a failure, so callers
                    // never receive null through successCallback.
                    val nullErrorMessage = "Received null location - device may have location services disabled."
                    val locationError = Exception(nullErrorMessage)
                    Log.e("TgSdkMeasurementManager", "getCurrentLocation: Location is null - check system location services are enabled.", locationError)
                    failureCallback(locationError)
                }
            }
            .addOnFailureListener { exception ->
                failureCallback(exception)
            }
    }

    /**
     * Gets the last known location of the user.
     * @param successCallback Callback when location is successfully retrieved
     * @param failureCallback Callback when location retrieval fails
     */
    fun getLastKnownLocation(
        successCallback: (Location) -> Unit,
        failureCallback: (Exception) -> Unit
    ) {
        // Same permission gate as getCurrentLocation, logged under the same tag with this method's
        // name.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            val permissionError = SecurityException("Permission ACCESS_FINE_LOCATION is not granted")
            Log.e("TgSdkMeasurementManager", "getLastKnownLocation: Permission not granted.", permissionError)
            failureCallback(permissionError)
            return
        }

        // lastLocation yields a cached fix and takes no cancellation token. It can succeed with
        // null when no fix is available, which is handled as a failure below.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    successCallback(location)
                } else {
                    val nullErrorMessage = "No last known location available. Device may have location services disabled or has never recorded location."
                    val locationError = Exception(nullErrorMessage)
                    Log.e("TgSdkMeasurementManager", "getLastKnownLocation: No last known location - device may have location services disabled or has never recorded location.", locationError)
                    failureCallback(locationError)
                }
            }
            .addOnFailureListener { exception ->
                failureCallback(exception)
            }
    }
}
