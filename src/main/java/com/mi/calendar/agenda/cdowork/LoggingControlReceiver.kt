/*
 * Receives broadcasts that turn Meta debug logging on or off. onReceive maps each of the two
 * actions to a boolean, and setLoggingEnabled passes it to MetaLogger only when the "provider"
 * extra equals "meta".
 */
package com.mi.calendar.agenda.cdowork

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class LoggingControlReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION_ENABLE_LOGGING = "com.mi.calendar.agenda.ENABLE_LOGGING"
        const val ACTION_DISABLE_LOGGING = "com.mi.calendar.agenda.DISABLE_LOGGING"
        const val EXTRA_LOGGING_PROVIDER = "provider"
        const val LOGGING_PROVIDER_META = "meta"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action matches neither branch, so the broadcast has no effect.
        when (intent.action) {
            ACTION_ENABLE_LOGGING -> setLoggingEnabled(intent, enabled = true)
            ACTION_DISABLE_LOGGING -> setLoggingEnabled(intent, enabled = false)
        }
    }

    private fun setLoggingEnabled(intent: Intent, enabled: Boolean) {
        val loggingProvider = intent.getStringExtra(EXTRA_LOGGING_PROVIDER)

        // A missing provider extra gives null, which never equals "meta", so the stored setting
        // stays unchanged.
        if (loggingProvider == LOGGING_PROVIDER_META) {
            Log.d("LoggingControlReceiver", "Meta logging set to: $enabled")
            MetaLogger.setLoggingEnabled(enabled)
        }
    }
}
