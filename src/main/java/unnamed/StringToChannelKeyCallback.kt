/*
 * Wraps each String it receives in a TrackingEvent.ChannelKey and passes that to callback.
 */
package unnamed

internal class StringToChannelKeyCallback(
    private val callback: (TrackingEvent.ChannelKey) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TrackingEvent.ChannelKey(value))
    }
}
