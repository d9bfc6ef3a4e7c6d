/* Stand-in for the Quabebex measurement SDK's entry class (not served by any registry): only what the
 * app calls. A measurement runs the SDK's own collectors in this tree (location, cells, network
 * registration and override) into its SensorData. It sends nothing: the success callback receives the
 * serialized SensorData where the SDK would hand on the server's answer. */
package com.quabebex.client

import android.content.Context
import android.location.Location
import android.os.Build
import com.quabebex.client.datacollectors.LocationCollector
import com.quabebex.client.datacollectors.collectCellInfo
import com.quabebex.client.models.SensorData
import com.quabebex.client.utils.InstallationIdManager
import com.quabebex.client.utils.getNetworkOverrideInfoIfPossible
import com.quabebex.client.utils.getNetworkRegistrationInfoIfPossible
import com.quabebex.client.utils.serializeSensorData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TgSdkMeasurementManager(context: Context) {
    private val context = context.applicationContext

    /**
     * trigger is a TgSdkLocationTrigger ordinal; CURRENT_LOCATION, the only one, asks for a fresh fix.
     * Without location permission the measurement fails; a fix that cannot be had (no Play services,
     * location off) leaves the location fields empty.
     */
    fun executeMeasurement(trigger: Int, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
        val report = { location: Location? ->
            try {
                onSuccess(serializeSensorData(measure(location)))
            } catch (e: Exception) {
                onError(e)
            }
        }
        LocationCollector(context).getCurrentLocation(report) { e ->
            if (e is SecurityException) onError(e) else report(null)
        }
    }

    private fun measure(location: Location?): SensorData {
        val cells = collectCellInfo(context)
        val registration = getNetworkRegistrationInfoIfPossible(context)
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        time.timeZone = TimeZone.getTimeZone("UTC")
        return SensorData(
            null, Build.VERSION.RELEASE, Build.VERSION.SDK_INT, SDK_VERSION,
            InstallationIdManager(context).getInstallationId(), time.format(Date()),
            location?.latitude, location?.longitude, location?.accuracy,
            location?.takeIf { it.hasAltitude() }?.altitude,
            location?.takeIf { it.hasVerticalAccuracy() }?.verticalAccuracyMeters,
            getNetworkOverrideInfoIfPossible(context, cells, registration), cells, registration
        )
    }

    private companion object {
        /** The Quabebex SDK version that Bravovia's QuabebexAdapter declares. */
        const val SDK_VERSION = "3.0.1.1756.1"
    }
}
