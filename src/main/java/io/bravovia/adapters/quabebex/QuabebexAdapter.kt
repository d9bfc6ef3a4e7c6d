/*
 * Runs a Quabebex SDK measurement whenever an activity comes to the foreground while the adapter
 * is started. onInitialize reads the measure-once flag and trigger name from extras, onStart
 * registers the lifecycle listener and onStop removes it. A successful measurement sets a shared
 * flag that, when measure-once is on, blocks later measurements; synchronized methods guard that
 * flag.
 */
package io.bravovia.adapters.quabebex

import android.app.Activity
import android.content.Context
import com.quabebex.client.TgSdkLocationTrigger
import com.quabebex.client.TgSdkMeasurementManager
import io.bravovia.BravoviaLog
import io.bravovia.lifecycle.ActivityLifecycle
import io.bravovia.models.Extras
import io.bravovia.partners.ConsentPartnerAdapter

class QuabebexAdapter : ConsentPartnerAdapter(
    "quabebex",
    "Quabebex",
    "3.0.1.1756.1"
) {
    companion object {
        private const val EXTRA_MEASURE_ONCE = "measureOnce"
        private const val EXTRA_TRIGGER = "trigger"
    }

    override val consentConfig = QuabebexConsent

    private var measureOnce: Boolean? = null
    private var measured = false
    private var trigger: TgSdkLocationTrigger? = null

    private val activityListener = object : ActivityLifecycle.Listener {
        override fun onForeground(activity: Activity) {
            executeMeasurement(activity)
        }
    }

    @Synchronized
    private fun executeMeasurement(activity: Activity) {
        // A null or false measureOnce means a measurement runs on every foreground.
        if (measured && measureOnce == true) {
            return
        }

        // Falls back to CURRENT_LOCATION when the extra is missing or names no known trigger.
        val trigger = trigger ?: TgSdkLocationTrigger.CURRENT_LOCATION
        BravoviaLog.v("Quabebex SDK is making a measurement with trigger: $trigger")
        val manager = TgSdkMeasurementManager(activity)
        // The SDK receives the trigger as its enum ordinal position, not its name.
        manager.executeMeasurement(
            trigger.ordinal,
            ::onMeasurementSuccess,
            ::onMeasurementError
        )
    }

    private fun getTrigger(value: String): TgSdkLocationTrigger? {
        // valueOf is case-sensitive and throws on unknown names; runCatching turns that into null.
        return runCatching { TgSdkLocationTrigger.valueOf(value) }.getOrNull()
    }

    internal fun onMeasurementError(error: Exception) {
        BravoviaLog.v("Quabebex SDK failed to make a measurement", error)
    }

    @Synchronized
    internal fun onMeasurementSuccess(data: String) {
        // Only success sets this, so after a failure the next foreground tries again.
        measured = true
        BravoviaLog.v("Quabebex SDK made a measurement: $data")
    }

    override suspend fun onInitialize(context: Context, extras: Extras) {
        measureOnce = extras.getBoolean(EXTRA_MEASURE_ONCE)
        trigger = extras.getString(EXTRA_TRIGGER)?.let { getTrigger(it) }
    }

    override suspend fun onStart(context: Context) {
        ActivityLifecycle.addListener(activityListener, true)
    }

    override suspend fun onStop(context: Context) {
        ActivityLifecycle.removeListener(activityListener)
    }
}
