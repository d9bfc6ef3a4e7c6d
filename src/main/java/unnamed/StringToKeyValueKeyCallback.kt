/*
 * Wraps each String it receives in a TrackingEvent.KeyValueKey and passes that to callback.
 */
package unnamed

internal class StringToKeyValueKeyCallback(
    private val callback: (TrackingEvent.KeyValueKey) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TrackingEvent.KeyValueKey(value))
    }
}
