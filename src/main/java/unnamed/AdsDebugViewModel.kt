/*
 * Backs an ads debug screen. loadSettings copies every persisted setting from the repository into
 * a MutableStateFlow of AdsSdkDebugState, and uiFlow merges that state with the repository's log
 * flow for display. dispatch takes each TrackingEvent, updates the state and writes the same value
 * back to the repository. Loading runs once at construction and again after a reset. Two events
 * instead run the screen-opening callbacks passed to the constructor. Each setter replaces the
 * whole state with a copy that changes exactly one field.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AdsDebugViewModel(
    private val repository: AdDebugApi,
    private val onOpenApplovinDebug: () -> Unit,
    private val onOpenApplovinCreativeDebug: () -> Unit
) : ViewModel(), ViewModelProvider.Factory {

    /**
     * Each setter assigns a fresh copy here, and collectors get a new value only when the copy
     * differs from the current one.
     */
    private var uiMutableFlow = MutableStateFlow(AdsSdkDebugState())

    /**
     * Local fields come from uiMutableFlow, but logText is always taken from repository.debugLogFlow,
     * so any logText copied into uiMutableFlow is replaced on each emission.
     */
    val uiFlow: StateFlow<AdsSdkDebugState> = uiMutableFlow.combine(
        repository.debugLogFlow
    ) { state, key ->
        state.copy(logText = key)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
        initialValue = AdsSdkDebugState()
    )

    /**
     * Taken straight from the repository and not held in the state flow, so uiFlow does not carry
     * these lists.
     */
    val adSources = repository.allAdProviderTypes

    val networks = repository.allLoadingTypes

    init {
        // Fields start from the persisted values instead of the AdsSdkDebugState defaults.
        loadSettings()
    }

    /**
     * Writes backFillDelay; both loadSettings and the ValueKey event go through here.
     */
    fun setAppVersion(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(backFillDelay = v)
    }

    /**
     * Writes shouldGamFill, which the ToggleB event also sets.
     */
    fun setSdkReady(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(shouldGamFill = v)
    }

    /**
     * Writes initialBackFillDelay, which the LabelValue event also sets.
     */
    fun setAdUnitId(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(initialBackFillDelay = v)
    }

    /**
     * Writes gamMrecKey, which the IdKey event also sets.
     */
    fun setPlacement(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(gamMrecKey = v)
    }

    /**
     * Each repository read goes through the setter that writes its state field, one emission per
     * setter; StateFlow conflates, so a slow collector may see only the final state.
     */
    fun loadSettings() {
        setVersion(repository.debugPreloadAmount)
        setCountry(repository.debugFailThreshold)
        setAppVersion(repository.debugBackFillDelay)
        setAdUnitId(repository.debugInitialBackFillDelay)
        setDarkMode(repository.isPreloadEnabled)
        setSecondaryNetwork(repository.loadingType)
        setLabel(repository.applovinKey)
        setRegion(repository.gamKey)
        setPlacement(repository.gamMrecKey)
        setToken(repository.adMobKey)
        setCrashReporting(repository.isApplovinFillEnabled)
        setSdkReady(repository.isGamFillEnabled)
        setVerbose(repository.isGamMrecFillEnabled)
        setTestMode(repository.isAdMobFillEnabled)
        // The PRIMARY slot goes through setSecondarySource, which writes primaryAdProviderType,
        // and the SECONDARY slot goes through setPrimarySource, which writes
        // secondaryAdProviderType.
        setSecondarySource(repository.getAdProviderType(AdProviderSlot.PRIMARY))
        setPrimarySource(repository.getAdProviderType(AdProviderSlot.SECONDARY))
    }

    /**
     * Writes failThreshold, which the TagValue event also sets.
     */
    fun setCountry(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(failThreshold = v)
    }

    /**
     * Writes shouldGamMrecFill, which the ToggleC event also sets.
     */
    fun setVerbose(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(shouldGamMrecFill = v)
    }

    fun setPrimarySource(v: AdProviderType) {
        uiMutableFlow.value = uiMutableFlow.value.copy(secondaryAdProviderType = v)
    }

    /**
     * Writes applovinKey, which the KeyValueKey event also sets.
     */
    fun setLabel(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(applovinKey = v)
    }

    /**
     * Writes shouldApplovinFill, which the ToggleA event also sets.
     */
    fun setCrashReporting(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(shouldApplovinFill = v)
    }

    /**
     * Writes selectedAdLoadingType, which the TypeKey event also sets.
     */
    fun setSecondaryNetwork(v: ExecutionMode) {
        uiMutableFlow.value = uiMutableFlow.value.copy(selectedAdLoadingType = v)
    }

    fun setSecondarySource(v: AdProviderType) {
        uiMutableFlow.value = uiMutableFlow.value.copy(primaryAdProviderType = v)
    }

    fun setToken(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(adMobKey = v)
    }

    fun setTestMode(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(shouldAdMobFill = v)
    }

    /**
     * Writes preloadAmount, which the TextValue event also sets.
     */
    fun setVersion(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(preloadAmount = v)
    }

    fun setRegion(v: String) {
        uiMutableFlow.value = uiMutableFlow.value.copy(gamKey = v)
    }

    /**
     * Writes isPreloadEnabled, which the FlagValue event also sets.
     */
    fun setDarkMode(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(isPreloadEnabled = v)
    }

    /**
     * Value events update the displayed state and then persist the same value through the
     * repository. EmptyKey and NoneKey only run the constructor callbacks and change no state.
     */
    fun dispatch(actions: TrackingEvent) {
        when (actions) {
            is TrackingEvent.ToggleA -> {
                setCrashReporting(actions.enabled)
                repository.isApplovinFillEnabled = actions.enabled
            }
            is TrackingEvent.ToggleB -> {
                setSdkReady(actions.enabled)
                repository.isGamFillEnabled = actions.enabled
            }
            is TrackingEvent.ToggleC -> {
                setVerbose(actions.enabled)
                repository.isGamMrecFillEnabled = actions.enabled
            }
            is TrackingEvent.ToggleD -> {
                setTestMode(actions.enabled)
                repository.isAdMobFillEnabled = actions.enabled
            }
            is TrackingEvent.KeyValueKey -> {
                setLabel(actions.keyValue)
                repository.applovinKey = actions.keyValue
            }
            is TrackingEvent.NameKey -> {
                setRegion(actions.keyValue)
                repository.gamKey = actions.keyValue
            }
            is TrackingEvent.IdKey -> {
                setPlacement(actions.keyValue)
                repository.gamMrecKey = actions.keyValue
            }
            is TrackingEvent.ChannelKey -> {
                setToken(actions.keyValue)
                repository.adMobKey = actions.keyValue
            }
            TrackingEvent.AllKey -> {
                // The reset has to come first, because loadSettings reads from the repository; in
                // the reverse order the screen would keep showing the values from before the
                // reset.
                repository.resetDebugSettings()
                loadSettings()
            }
            TrackingEvent.EmptyKey -> {
                onOpenApplovinDebug()
            }
            is TrackingEvent.TypeValueKey -> {
                // Goes into primaryAdProviderType and is saved as the primary provider, the same
                // pairing that loadSettings uses for the PRIMARY slot.
                setSecondarySource(actions.typeValue)
                repository.setDebugPrimaryAdProviderType(actions.typeValue)
            }
            is TrackingEvent.TypeLabelKey -> {
                // Goes into secondaryAdProviderType and is saved through
                // setSecondaryAdProviderType, which matches how loadSettings reads the SECONDARY
                // slot.
                setPrimarySource(actions.typeValue)
                repository.setSecondaryAdProviderType(actions.typeValue)
            }
            TrackingEvent.NoneKey -> {
                onOpenApplovinCreativeDebug()
            }
            is TrackingEvent.TypeKey -> {
                setSecondaryNetwork(actions.type)
                repository.setDebugSelectedAdLoadingType(actions.type)
            }
            is TrackingEvent.ValueKey -> {
                setAppVersion(actions.value)
                repository.debugBackFillDelay = actions.value
            }
            is TrackingEvent.TagValue -> {
                setCountry(actions.value)
                repository.debugFailThreshold = actions.value
            }
            is TrackingEvent.LabelValue -> {
                setAdUnitId(actions.value)
                repository.debugInitialBackFillDelay = actions.value
            }
            is TrackingEvent.FlagValue -> {
                setDarkMode(actions.value)
                repository.isPreloadEnabled = actions.value
            }
            is TrackingEvent.TextValue -> {
                setVersion(actions.value)
                repository.debugPreloadAmount = actions.value
            }
        }
    }
}
