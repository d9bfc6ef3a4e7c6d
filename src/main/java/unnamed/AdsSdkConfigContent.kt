/*
 * Renders a scrollable debug form for ad SDK settings: four numeric text fields, a preloading
 * checkbox and an execution-mode dropdown. The class keeps no copy of any value; each control
 * shows what the constructor passed in and hands every edit to the matching callback, so the
 * caller must store the new value and rebuild this content before the change appears. The only
 * state it writes is the shared menuExpanded flag: tapping the mode box sets it, and dismissing
 * the menu or picking a mode clears it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * All four numeric settings are held as strings, and nothing here parses or range-checks them, so
 * any such check is left to the code behind the change callbacks.
 */
internal class AdsSdkConfigContent(
    private val preloadAmount: String,
    private val onPreloadAmountChange: (String) -> Unit,
    private val failThreshold: String,
    private val onFailThresholdChange: (String) -> Unit,
    private val backFillDelay: String,
    private val onBackFillDelayChange: (String) -> Unit,
    private val initialBackFillDelay: String,
    private val onInitialBackFillDelayChange: (String) -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val preloadEnabled: Boolean,
    private val onPreloadEnabledChange: (Boolean) -> Unit,
    private val selectedMode: ExecutionMode,
    private val modes: List<ExecutionMode>,
    private val onModeSelected: (ExecutionMode) -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        // Remembered so the scroll position survives the recompositions caused by each keystroke
        // in the fields below.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(state = scrollState)
                .fillMaxWidth()
                .padding(
                    start = 10.dp,
                    top = 15.dp,
                    end = 10.dp,
                    bottom = 15.dp
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // The Number keyboard type only picks the soft keyboard; the callback can still
            // receive any text, including an empty string after the field is cleared.
            TextField(
                value = preloadAmount,
                onValueChange = fun(text: String) = onPreloadAmountChange(text),
                modifier = Modifier
                    .padding(bottom = 15.dp),
                label = AdsDebugComposables.preloadAmountLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            TextField(
                value = failThreshold,
                onValueChange = fun(text: String) = onFailThresholdChange(text),
                modifier = Modifier
                    .padding(bottom = 15.dp),
                label = AdsDebugComposables.failThresholdLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            TextField(
                value = backFillDelay,
                onValueChange = fun(text: String) = onBackFillDelayChange(text),
                modifier = Modifier
                    .padding(bottom = 15.dp),
                label = AdsDebugComposables.backFillDelayLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            TextField(
                value = initialBackFillDelay,
                onValueChange = fun(text: String) = onInitialBackFillDelayChange(text),
                modifier = Modifier
                    .padding(bottom = 15.dp),
                label = AdsDebugComposables.initialBackFillDelayLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            Row(
                modifier = Modifier
                    .padding(bottom = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked state comes only from preloadEnabled, so a tap just reports the new
                // value and the box flips once the caller passes it back.
                Checkbox(
                    checked = preloadEnabled,
                    onCheckedChange = fun(checked: Boolean) = onPreloadEnabledChange(checked)
                )
                Text(text = "Is preloading enabled")
            }

            // Modifier order matters here: the bottom padding is applied before the background and
            // the click handler, so of the 60 dp height only the top 45 dp is white and tappable.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(bottom = 15.dp)
                    .background(Color.White)
                    .clickable(
                        onClick = fun() {
                            // Opening the menu writes the shared MutableState, which the
                            // DropdownMenu below reads through menuExpanded.value.
                            menuExpanded.value = true
                        }
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A weight of 1f lets the label take all leftover width, which pushes the
                    // arrow image to the right edge of the row.
                    Text(
                        text = selectedMode.name,
                        modifier = Modifier
                            .padding(start = 17.dp)
                            .weight(weight = 1f)
                    )
                    Image(
                        painter = painterResource(id = android.R.drawable.arrow_down_float),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 17.dp)
                    )
                }

                // Placed inside the Box so the menu is anchored to the mode selector.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = fun() {
                        menuExpanded.value = false
                    }
                ) {
                    // One item is built for each entry in modes, in list order; an empty list
                    // opens an empty menu.
                    modes.forEach { executionMode ->
                        DropdownMenuItem(
                            text = { SdkConfigItemContent(mode = executionMode) },
                            onClick = fun() {
                                // The label above keeps showing the old mode until the caller
                                // updates selectedMode in response to this callback.
                                onModeSelected(executionMode)
                                menuExpanded.value = false
                            }
                        )
                    }
                }
            }
        }
    }
}
