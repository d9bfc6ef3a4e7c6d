/*
 * Wraps each Boolean it receives in a TrackingEvent.ToggleA and passes that to callback.
 */
package unnamed

internal class BooleanToToggleACallback(
    private val callback: (TrackingEvent.ToggleA) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(TrackingEvent.ToggleA(value))
    }
}
