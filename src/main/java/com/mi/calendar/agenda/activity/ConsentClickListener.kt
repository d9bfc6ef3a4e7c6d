/*
 * Handles the dialog buttons that turn the background location SDKs on (type 0) or off (any other
 * type) for PrivacySettingsActivity. Each path dismisses the dialog and stores 1 or 0 under the
 * mona preference. PrivacySettingsActivity and SettingsClickListener read that preference to draw
 * the switch and to choose the next dialog. Each path also sets the switch image to match. The
 * dialog is force-unwrapped, so a null dialog throws before any state changes.
 */
package com.mi.calendar.agenda.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.quavidor.io.tracker.Event
import com.quavidor.io.tracker.LocationTracker
import com.quavidor.io.tracker.Logger
import com.quavidor.io.tracker.Tracker
import com.mi.calendar.agenda.R
import com.mi.calendar.agenda.utils.AppUtils
import com.quabebex.client.TgSdkLocationTrigger
import com.quabebex.client.TgSdkMeasurementManager

import io.huq.sourcekit.HISourceKit
import io.bravovia.Bravovia

class ConsentClickListener(private val activity: PrivacySettingsActivity, private val type: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                dialog!!.dismiss()
                AppUtils.saveIntPreference(
                    activity,
                    1,
                    "mona"
                );
                // Background location is enabled before Bravovia.start. The Firebase event then
                // records the toggle with two descriptive parameters.
                Bravovia.enableBackgroundLocation(
                    activity,
                    true
                );
                Bravovia.start(activity);
                var bundleMona = Bundle();
                bundleMona.putString(
                    "md_location_enable",
                    "bravovia location enable"
                );
                bundleMona.putString(
                    "md_consent",
                    "bravovia start"
                );
                FirebaseAnalytics.getInstance(activity).logEvent(
                    "bravovia_toggle_on",
                    bundleMona
                );
                activity.switchBravovia.setImageResource(R.drawable.switch_on)

                // HISourceKit.f may still be null, so it is created here on first use. Both
                // branches share this guard before calling into it.
                if (HISourceKit.f == null) {
                    HISourceKit.f = HISourceKit();
                }
                HISourceKit.f.a(activity.application)

                // Tracker consent is set to 1 before the collector starts. A one-off
                // current-location measurement then reports to the two listener objects, which
                // only log the outcome.
                Tracker.getInstance().consent = 1
                Tracker.Collector.start()
                TgSdkMeasurementManager(activity)
                    .executeMeasurement(
                        TgSdkLocationTrigger.CURRENT_LOCATION.ordinal,
                        MeasurementSuccessListener,
                        MeasurementErrorListener
                    )
            }
            else -> {
                dialog!!.dismiss()
                AppUtils.saveIntPreference(
                    activity,
                    0,
                    "mona"
                );
                if (HISourceKit.f == null) {
                    HISourceKit.f = HISourceKit();
                }
                HISourceKit.f.b()
                activity.switchBravovia.setImageResource(R.drawable.switch_off)

                val tracker: LocationTracker?
                Tracker.getInstance().consent = 0
                Tracker.getInstance()
                tracker = Tracker.Collector.locationTracker
                if (tracker == null) {
                    Logger.logError(
                        "Collector",
                        "Cannot enable location collection without first setting up Tracker. Use Tracker.setup()"
                    )
                } else {
                    val event: Event = tracker.event
                    if (!event.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && !event.hasPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        com.quavidor.io.tracker.Logger.logError(
                            "JKSL",
                            "Missing ACCESS_COURSE_LOCATION or ACCESS_FINE_LOCATION permission"
                        )
                    } else {
                        (tracker.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(
                            tracker
                        )
                        // After the tracker is removed from LocationManager, the emitter's stopped
                        // flag is also set to true.
                        tracker.tracker.emitter.stopped.set(true)
                        val logs = Logger.logs
                        tracker.toString()
                    }
                }
            }
        }
    }
}
