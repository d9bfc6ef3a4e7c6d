/*
 * Wraps each Boolean it receives in a TrackingEvent.ToggleD and passes that to callback.
 */
package unnamed

internal class BooleanToToggleDCallback(
    private val callback: (TrackingEvent.ToggleD) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(TrackingEvent.ToggleD(value))
    }
}
