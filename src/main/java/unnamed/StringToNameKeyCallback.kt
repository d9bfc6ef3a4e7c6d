/*
 * Wraps each String it receives in a TrackingEvent.NameKey and passes that to callback.
 */
package unnamed

internal class StringToNameKeyCallback(
    private val callback: (TrackingEvent.NameKey) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TrackingEvent.NameKey(value))
    }
}
