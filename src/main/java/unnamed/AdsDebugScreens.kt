/*
 * Builds the Compose UI for an ads debug screen that shows ad unit keys, provider choices, SDK
 * config values and debug text from an AdsSdkDebugState. AdsDebugScreen collects the view model's
 * uiFlow and passes the current state to the stateless AdsDebug, with every user action wired to
 * viewModel::dispatch. AdsDebug lays out AdUnitIdRow and AdProviderCard children, and it opens
 * AdsSdkConfigDialog while a locally remembered flag is true. Edits leave as TrackingEvent values,
 * so shown values change only after the view model emits a new state. The dialog and dropdown
 * open/closed flags are the only state held inside the composables.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Entry point bound to the view model. collectAsStateWithLifecycle collects uiFlow only while the
 * lifecycle is at least STARTED by default, so the screen follows state updates only while it is
 * visible.
 */
@Composable
fun AdsDebugScreen(viewModel: AdsDebugViewModel) {
    // Reading .value during composition subscribes this function to the State, so each new
    // emission recomposes it and AdsDebug with the fresh state.
    val state = viewModel.uiFlow.collectAsStateWithLifecycle().value

    AdsDebug(
        state = state,
        listOfAdProviderTypes = viewModel.adSources,
        listOfAdLoadingTypes = viewModel.networks,
        onAction = viewModel::dispatch
    )
}

/**
 * Stateless layout for the ads debug screen: every edit is sent out as a TrackingEvent value
 * through onAction, and nothing here changes the state directly.
 */
@Composable
fun AdsDebug(
    state: AdsSdkDebugState,
    listOfAdProviderTypes: List<AdProviderType>,
    listOfAdLoadingTypes: List<ExecutionMode>,
    onAction: (TrackingEvent) -> Unit
) {
    // Holds dialog visibility as UI-only state. With plain remember it lasts across recompositions
    // but not across configuration changes, and it resets to false whenever this composable leaves
    // composition.
    val showConfigDialog = remember { mutableStateOf(false) }

    // The whole screen scrolls, so children get an unbounded max height. That is why the debug
    // text card at the bottom needs its fixed height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.LightGray)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 5.dp)
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Ad Keys",
                    modifier = Modifier.padding(10.dp),
                    fontWeight = FontWeight.Bold
                )

                // The four rows differ only in which state fields they show and which callback
                // wrappers around onAction they receive. The wrappers are used as (String) -> Unit
                // and (Boolean) -> Unit, so when rows are added or reordered each pair must stay
                // matched to its row's fields.
                AdUnitIdRow(
                    label = "Applovin",
                    adUnitId = state.applovinKey,
                    shouldFill = state.shouldApplovinFill,
                    onAdUnitIdChange = StringToKeyValueKeyCallback(onAction),
                    onShouldFillCheckBoxToggle = BooleanToToggleACallback(onAction)
                )

                AdUnitIdRow(
                    label = "GAM",
                    adUnitId = state.gamKey,
                    shouldFill = state.shouldGamFill,
                    onAdUnitIdChange = StringToNameKeyCallback(onAction),
                    onShouldFillCheckBoxToggle = BooleanToToggleBCallback(onAction)
                )

                AdUnitIdRow(
                    label = "GAM Mrec",
                    adUnitId = state.gamMrecKey,
                    shouldFill = state.shouldGamMrecFill,
                    onAdUnitIdChange = StringToIdKeyCallback(onAction),
                    onShouldFillCheckBoxToggle = BooleanToToggleCCallback(onAction)
                )

                AdUnitIdRow(
                    label = "AdMob",
                    adUnitId = state.adMobKey,
                    shouldFill = state.shouldAdMobFill,
                    onAdUnitIdChange = StringToChannelKeyCallback(onAction),
                    onShouldFillCheckBoxToggle = BooleanToToggleDCallback(onAction)
                )
            }
        }

        // Both provider cards share one list of choices. The primary card sends TypeValueKey and
        // the secondary card sends TypeLabelKey, each carrying the chosen AdProviderType.
        AdProviderCard(
            label = "Primary provider",
            selectedAdProviderType = state.primaryAdProviderType,
            listOfAdProviderTypes = listOfAdProviderTypes,
            onAdProviderTypeChange = { onAction(TrackingEvent.TypeValueKey(it)) }
        )

        AdProviderCard(
            label = "Secondary provider",
            selectedAdProviderType = state.secondaryAdProviderType,
            listOfAdProviderTypes = listOfAdProviderTypes,
            onAdProviderTypeChange = { onAction(TrackingEvent.TypeLabelKey(it)) }
        )

        // Pressing this only flips the local flag. Nothing reaches onAction until a field inside
        // the dialog changes.
        Button(
            onClick = { showConfigDialog.value = true },
            modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()
        ) {
            // Button content is a RowScope lambda, so this passes that RowScope to the label
            // composable.
            AdsDebugComposables.adsSdkConfigsLabel(this)
        }

        // This and the next two buttons each send a fixed TrackingEvent object with no payload.
        // What follows is decided wherever onAction leads.
        Button(
            onClick = { onAction(TrackingEvent.AllKey) },
            modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()
        ) {
            AdsDebugComposables.resetDefaultsLabel(this)
        }

        Button(
            onClick = { onAction(TrackingEvent.EmptyKey) },
            modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()
        ) {
            AdsDebugComposables.applovinDebugScreenLabel(this)
        }

        Button(
            onClick = { onAction(TrackingEvent.NoneKey) },
            modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()
        ) {
            AdsDebugComposables.applovinCreativeScreenLabel(this)
        }

        // With a 500dp height and 5dp top and 10dp bottom padding, the gray card is 485dp tall.
        // SelectionContainer lets the user select the debug text.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Gray)
        ) {
            SelectionContainer { DebugTextContent(state) }
        }
    }

    // The SDK config dialog is shown on top of the screen once its button was pressed
    if (showConfigDialog.value) {
        // Each config edit becomes its own TrackingEvent that carries the raw String, Boolean or
        // ExecutionMode unchanged, and no numeric parsing happens here. Dismissing only clears the
        // local flag and sends no event.
        AdsSdkConfigDialog(
            preloadAmount = state.preloadAmount,
            failThreshold = state.failThreshold,
            backFillDelay = state.backFillDelay,
            initialBackFillDelay = state.initialBackFillDelay,
            preloadEnabled = state.isPreloadEnabled,
            adLoadingTypeList = listOfAdLoadingTypes,
            selectedAdLoadingType = state.selectedAdLoadingType,
            onPreloadAmountChanged = { onAction(TrackingEvent.TextValue(it)) },
            onFailThresholdChanged = { onAction(TrackingEvent.TagValue(it)) },
            onBackFillDelayChanged = { onAction(TrackingEvent.ValueKey(it)) },
            onInitialBackFillDelayChanged = { onAction(TrackingEvent.LabelValue(it)) },
            onIsPreloadEnabledToggle = { onAction(TrackingEvent.FlagValue(it)) },
            onAdLoadingTypeChanged = { onAction(TrackingEvent.TypeKey(it)) },
            onDismissRequest = { showConfigDialog.value = false }
        )
    }
}

/**
 * Stateless for its values: each field shows the passed value and reports edits through its
 * callback. A field therefore changes on screen only after the caller supplies new state.
 */
@Composable
fun AdsSdkConfigDialog(
    preloadAmount: String,
    failThreshold: String,
    backFillDelay: String,
    initialBackFillDelay: String,
    preloadEnabled: Boolean,
    adLoadingTypeList: List<ExecutionMode>,
    selectedAdLoadingType: ExecutionMode,
    onPreloadAmountChanged: (String) -> Unit,
    onFailThresholdChanged: (String) -> Unit,
    onBackFillDelayChanged: (String) -> Unit,
    onInitialBackFillDelayChanged: (String) -> Unit,
    onIsPreloadEnabledToggle: (Boolean) -> Unit,
    onAdLoadingTypeChanged: (ExecutionMode) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Open/closed state for the loading-mode menu is created here and passed as a MutableState
    // into AdsSdkConfigContent, so that code can both read and set it. It starts closed each time
    // the dialog enters composition.
    val isExpanded = remember { mutableStateOf(false) }

    // Dialog stays visible for as long as it is composed. After onDismissRequest fires, the caller
    // has to stop composing it, which AdsDebug does by clearing its flag.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp)
        ) {
            // A new AdsSdkConfigContent is built on every recomposition with the latest values,
            // and with makes it the receiver for the Content call.
            with(AdsSdkConfigContent(
                preloadAmount = preloadAmount,
                onPreloadAmountChange = onPreloadAmountChanged,
                failThreshold = failThreshold,
                onFailThresholdChange = onFailThresholdChanged,
                backFillDelay = backFillDelay,
                onBackFillDelayChange = onBackFillDelayChanged,
                initialBackFillDelay = initialBackFillDelay,
                onInitialBackFillDelayChange = onInitialBackFillDelayChanged,
                menuExpanded = isExpanded,
                preloadEnabled = preloadEnabled,
                onPreloadEnabledChange = onIsPreloadEnabledToggle,
                selectedMode = selectedAdLoadingType,
                modes = adLoadingTypeList,
                onModeSelected = onAdLoadingTypeChanged
            )) { Content() }
        }
    }
}

/**
 * Lays out one ad key row, with a text field and a checkbox that each forward their new value
 * unchanged to the caller.
 */
@Composable
fun AdUnitIdRow(
    label: String,
    adUnitId: String,
    shouldFill: Boolean,
    onAdUnitIdChange: (String) -> Unit,
    onShouldFillCheckBoxToggle: (Boolean) -> Unit
) {
    // Inside the scrolling column the height constraint is unbounded, so fillMaxSize here fills
    // only the width, and the row takes the height of its children.
    Row(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f, true) gives the field all the width left after the unweighted checkbox is
        // measured, which keeps the checkbox at the row's end.
        TextField(
            value = adUnitId,
            onValueChange = { onAdUnitIdChange(it) },
            modifier = Modifier.weight(1f, true),
            label = { Text(label) }
        )

        Checkbox(checked = shouldFill, onCheckedChange = { onShouldFillCheckBoxToggle(it) })
    }
}

/**
 * Shows the selected provider's displayName in a clickable gray box, and tapping the box opens a
 * dropdown listing every provider passed in.
 */
@Composable
fun AdProviderCard(
    label: String,
    selectedAdProviderType: AdProviderType,
    listOfAdProviderTypes: List<AdProviderType>,
    onAdProviderTypeChange: (AdProviderType) -> Unit
) {
    // Each card keeps its own menu state, so the primary and secondary menus open independently.
    val expanded = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 5.dp)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = label,
                fontWeight = FontWeight.Bold
            )
            // Padding is applied before background and clickable, so with an 80dp height and 20dp
            // top and 10dp bottom padding, the gray tappable area is 50dp tall. The box also
            // serves as the parent the DropdownMenu is positioned against.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp)
                    .background(Color.Gray)
                    .clickable { expanded.value = true },
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = selectedAdProviderType.displayName,
                        modifier = Modifier
                            .padding(start = 17.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            .weight(1f, true)
                    )

                    Image(
                        painter = painterResource(android.R.drawable.arrow_down_float),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 17.dp)
                    )
                }

                // Tapping outside the menu closes it through onDismissRequest.
                // ProviderDropdownMenuContent gets the same MutableState as showMenu, so it can
                // also change whether the menu stays open.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    with(ProviderDropdownMenuContent(
                        providers = listOfAdProviderTypes,
                        onSelect = onAdProviderTypeChange,
                        showMenu = expanded
                    )) { renderMenuItems() }
                }
            }
        }
    }
}
