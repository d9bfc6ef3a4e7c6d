/*
 * Calls the listener once after the user unlocks the device. Registering listens for
 * ACTION_USER_PRESENT, and the first such broadcast unregisters the receiver before invoking the
 * listener.
 */
package com.calldorado.ui.aftercall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class DeviceInteractableReceiver(private val listener: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_USER_PRESENT) {
            // Unregistering first means a later unlock cannot call the listener again without a
            // new register call.
            unregister(context)
            listener()
        }
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_USER_PRESENT))
    }

    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {

        } // already disabled
    }
}
