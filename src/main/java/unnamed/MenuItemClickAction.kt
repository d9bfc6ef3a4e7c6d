/*
 * Handles a click on one provider item. It passes the stored provider to callback and then closes
 * the menu by setting showMenu to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class MenuItemClickAction(
    private val callback: (AdProviderType) -> Unit,
    private val provider: AdProviderType,
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        callback(provider)
        showMenu.value = false
    }
}
