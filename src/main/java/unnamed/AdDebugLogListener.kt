package unnamed

import android.content.SharedPreferences

import kotlinx.coroutines.channels.ProducerScope

/**
 * SharedPreferences listener that notifies when the ad debug log changes.
 *
 * This implementation posts new debug log values into the [producer] channel.
 */
class AdDebugLogListener(val producer: ProducerScope<String>) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Every other key change is ignored; a null key, as when preferences are cleared, never
        // matches.
        if (key == "adSdkDebugLog") {
            val debugValue = sharedPreferences.getString(key, "") ?: ""
            // trySend does not suspend; a full or closed channel drops the value.
            producer.trySend(debugValue)
        }
    }
}
