/*
 * Wraps each Boolean it receives in a TrackingEvent.ToggleC and passes that to callback.
 */
package unnamed

internal class BooleanToToggleCCallback(
    private val callback: (TrackingEvent.ToggleC) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(TrackingEvent.ToggleC(value))
    }
}
