/*
 * Wraps each String it receives in a TrackingEvent.IdKey and passes it on.
 */
package unnamed

internal class StringToIdKeyCallback(
    private val callback: (TrackingEvent.IdKey) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TrackingEvent.IdKey(value))
    }
}
