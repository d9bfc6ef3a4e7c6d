/*
 * Shows the displayName of a provider as plain text, used as a menu item label.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun MenuItemLabelContent(provider: AdProviderType) {
    Text(provider.displayName)
}
