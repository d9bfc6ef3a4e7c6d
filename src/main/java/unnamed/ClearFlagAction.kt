/*
 * A no-argument action that sets the held MutableState flag to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
