/*
 * Passes each String it receives unchanged to the stored callback.
 */
package unnamed

internal class StringForwardAction4(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
    }
}
