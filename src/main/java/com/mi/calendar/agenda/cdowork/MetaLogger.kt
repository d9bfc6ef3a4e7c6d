/*
 * Sets up the Facebook SDK and sends app events to it, with local debug output controlled by a
 * flag stored in the default SharedPreferences. init must run first, because it creates both
 * preferences and appEventsLogger. Before that, setLoggingEnabled and logEvent do nothing, since
 * their null-safe calls skip. logEvent reads an event name and optional revenue parameters from an
 * Intent and sends either a valued event or a name-only one.
 */
package com.mi.calendar.agenda.cdowork

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

object MetaLogger {
    private const val TAG = "MetaLogger"
    private const val META_LOGGING_PREF_KEY = "meta_logging_enabled"
    private const val AD_CLICKED_EVENT = "ad_clicked"

    /**
     * Set only in init from the stored preference; it controls both the SDK debug mode and whether
     * log writes to Log.d.
     */
    private var loggingEnabled = false
    var preferences: SharedPreferences? = null
    var appEventsLogger: AppEventsLogger? = null

    fun init(application: Application) {
        preferences = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
        loggingEnabled = preferences?.getBoolean(META_LOGGING_PREF_KEY, false) ?: false

        FacebookSdk.setIsDebugEnabled(loggingEnabled)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.sdkInitialize(application)
        FacebookSdk.fullyInitialize()

        AppEventsLogger.activateApp(application)
        appEventsLogger = AppEventsLogger.newLogger(application)

        log("Initialised (isLoggingEnabled=$loggingEnabled)")
    }

    // Only persists the preference; the in-memory flag is read again on the next init
    fun setLoggingEnabled(isLoggingEnabled: Boolean) {
        preferences?.edit()?.putBoolean(META_LOGGING_PREF_KEY, isLoggingEnabled)?.apply()
    }

    fun log(message: String) {
        if (loggingEnabled) {
            Log.d(TAG, message)
        }
    }

    fun logEvent(intent: Intent) {
        // An Intent without an "eventName" extra returns here before anything reaches the SDK.
        var eventName = intent.getStringExtra("eventName") ?: return

        if (eventName == AD_CLICKED_EVENT)
            eventName = "AdClick"

        val eventParams = intent.getBundleExtra("eventParams")

        appEventsLogger?.let {
            val revenueCurrency = eventParams?.getString("av_currency")
            // A missing bundle gives 0.0, and Bundle.getDouble also returns 0.0 for an absent key.
            val revenue = eventParams?.getDouble("av_revenue") ?: 0.0

            // For example, currency "USD" with revenue 1.5 logs a valued event, while revenue 0.0
            // or a missing currency falls through to a name-only event.
            if (revenueCurrency != null && revenue > 0) {
                it.logEvent(
                    eventName,
                    revenue,
                    Bundle().apply {
                        putString(AppEventsConstants.EVENT_PARAM_CURRENCY, revenueCurrency)
                    }
                )
                log(buildString {
                    append("Logging Meta event: $eventName")
                    append(" with params \n\tfb_currency = $revenueCurrency")
                    append(" \n\tvalue = $revenue ")
                })
            } else {
                it.logEvent(eventName)
                log("Logging Meta event: $eventName")
            }
        }
    }
}
