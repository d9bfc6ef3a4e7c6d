/*
 * Shows the log text of the debug state in one column. The column has a 10 dp margin, fills the
 * space left inside it and scrolls vertically when the text is longer than that space.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DebugTextContent(state: AdsSdkDebugState) {
    // rememberScrollState keeps the scroll position across recompositions while the text changes.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Text(state.logText)
    }
}
