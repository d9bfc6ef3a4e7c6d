/*
 * Builds one dropdown item for each provider, in list order, labelled with its displayName.
 * Clicking an item passes that provider to onSelect and then closes the menu through the shared
 * showMenu state.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ProviderDropdownMenuContent(
    private val providers: List<AdProviderType>,
    private val onSelect: (AdProviderType) -> Unit,
    private val showMenu: MutableState<Boolean>
) {
    /**
     * Must be called inside a ColumnScope, such as the content of a dropdown menu. An empty
     * providers list adds no items.
     */
    @Composable
    fun ColumnScope.renderMenuItems() {
        providers.forEach { provider ->
            DropdownMenuItem(
                text = { MenuItemLabelContent(provider) },
                // The click action is cached per callback, provider and menu state
                onClick = remember(onSelect, provider, showMenu) {
                    MenuItemClickAction(onSelect, provider, showMenu)
                }
            )
        }
    }
}
