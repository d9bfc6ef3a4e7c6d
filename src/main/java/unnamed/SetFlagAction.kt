/*
 * A no-argument action that sets the held MutableState flag to true.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
