/*
 * Wraps each Boolean it receives in a TrackingEvent.ToggleB and passes that to callback.
 */
package unnamed

internal class BooleanToToggleBCallback(
    private val callback: (TrackingEvent.ToggleB) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(TrackingEvent.ToggleB(value))
    }
}
