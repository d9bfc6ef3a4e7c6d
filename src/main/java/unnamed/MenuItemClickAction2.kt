/*
 * Handles a click on one mode item. It passes the stored mode to callback and then sets showMenu
 * to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class MenuItemClickAction2(
    private val callback: (ExecutionMode) -> Unit,
    private val mode: ExecutionMode,
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        callback(mode)
        showMenu.value = false
    }
}
