/* Stand-in for the Bravovia SDK's activity watcher (not served by any registry): only what its
 * partner adapters call. It keeps the listeners; the SDK core that tells them when the app comes
 * to the foreground is not here, and the app's Bravovia stand-in starts no partner. */
package io.bravovia.lifecycle

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

object ActivityLifecycle {
    interface Listener {
        fun onForeground(activity: Activity)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    /** notifyNow: the SDK core also tells the listener about the activity in the foreground now. */
    fun addListener(listener: Listener, notifyNow: Boolean) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
