/*
 * Shows the name of the given execution mode as plain text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun SdkConfigItemContent(mode: ExecutionMode) {
    Text(mode.name)
}
