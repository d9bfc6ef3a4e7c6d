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

    private var uiMutableFlow = MutableStateFlow(AdsSdkDebugState())

    /**
     * Local fields come from uiMutableFlow, but adUnitKey is always taken from repository.keyFlow,
     * so any adUnitKey copied into uiMutableFlow is replaced on each emission.
     */
    val uiFlow: StateFlow<AdsSdkDebugState> = uiMutableFlow.combine(
        repository.keyFlow
    ) { state, key ->
        state.copy(adUnitKey = key)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
        initialValue = AdsSdkDebugState()
    )

    val adSources = repository.adTypes

    val networks = repository.adFormats

    /**
     * Fills the state from the repository up front, so the first combined emission already holds
     * the stored values.
     */
    init {
        loadSettings()
    }

    fun setAppVersion(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(appVersion = v)
    }

    fun setSdkReady(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(sdkReady = v)
    }

    fun setAdUnitId(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(adUnitId = v)
    }

    fun setPlacement(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(placement = v)
    }

    /**
     * MutableStateFlow conflates these sixteen writes, so a collector may see only the final state
     * and none of the steps between.
     */
    fun loadSettings() {
        setVersion(repository.interstitialKey)
        setCountry(repository.gamKeyValue)
        setAppVersion(repository.adMobKey)
        setAdUnitId(repository.appLovinKey)
        setDarkMode(repository.isNativeEnabled)
        setSecondaryNetwork(repository.adFormat)
        setLabel(repository.bannerKey)
        setRegion(repository.gamKey)
        setPlacement(repository.adKeyValue)
        setToken(repository.adKey)
        setCrashReporting(repository.isInterstitialEnabled)
        setSdkReady(repository.isMrecEnabled)
        setVerbose(repository.isBannerEnabled)
        setTestMode(repository.isRewardedEnabled)
        setSecondarySource(repository.getAdType(AdProviderSlot.PRIMARY))
        setPrimarySource(repository.getAdType(AdProviderSlot.SECONDARY))
    }

    fun setCountry(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(country = v)
    }

    fun setVerbose(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(verbose = v)
    }

    fun setPrimarySource(v: AdProviderType?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(primarySource = v)
    }

    fun setLabel(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(label = v)
    }

    fun setCrashReporting(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(crashReporting = v)
    }

    fun setSecondaryNetwork(v: ExecutionMode?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(secondaryNetwork = v)
    }

    fun setSecondarySource(v: AdProviderType?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(secondarySource = v)
    }

    fun setToken(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(token = v)
    }

    fun setTestMode(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(testMode = v)
    }

    fun setVersion(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(version = v)
    }

    fun setRegion(v: String?) {
        uiMutableFlow.value = uiMutableFlow.value.copy(region = v)
    }

    fun setDarkMode(v: Boolean) {
        uiMutableFlow.value = uiMutableFlow.value.copy(darkMode = v)
    }

    /**
     * Value events update the displayed state and then persist the same value through the
     * repository. BatteryChanged and BatteryOptimizationChanged only run the constructor callbacks
     * and change no state.
     */
    fun dispatch(actions: TrackingEvent) {
        when (actions) {
            is TrackingEvent.InternetChanged -> {
                setCrashReporting(actions.value)
                repository.setAppOpenEnabled(actions.value)
            }
            is TrackingEvent.MobileChanged -> {
                setSdkReady(actions.value)
                repository.setAdsLoggingEnabled(actions.value)
            }
            is TrackingEvent.BluetoothChanged -> {
                setVerbose(actions.value)
                repository.setRewardedEnabled(actions.value)
            }
            is TrackingEvent.OperatorsChanged -> {
                setTestMode(actions.value)
                repository.setNativeEnabled(actions.value)
            }
            is TrackingEvent.KeyValueKey -> {
                setLabel(actions.value)
                repository.setAppLovinKey(actions.value)
            }
            is TrackingEvent.NameKey -> {
                setRegion(actions.value)
                repository.setGamKey(actions.value)
            }
            is TrackingEvent.IdKey -> {
                setPlacement(actions.value)
                repository.setGamMrecKey(actions.value)
            }
            is TrackingEvent.SsidOrLocationChanged -> {
                setToken(actions.value)
                repository.setAdMobKey(actions.value)
            }
            // Clear first, then reload, so the state is rebuilt from the cleared repository.
            // Reversing the order would leave the old values on screen.
            TrackingEvent.LocationPermissionChanged -> {
                repository.clearAdConfig()
                loadSettings()
            }
            TrackingEvent.BatteryChanged -> {
                onOpenApplovinDebug()
            }
            is TrackingEvent.NetworkStatsChanged -> {
                setSecondarySource(actions.value)
                repository.setAdTypeValue(actions.value)
            }
            is TrackingEvent.PhonePermissionChanged -> {
                setPrimarySource(actions.value)
                repository.setAdType(actions.value)
            }
            is TrackingEvent.BatteryOptimizationChanged -> {
                onOpenApplovinCreativeDebug()
            }
            is TrackingEvent.AuthorizationChanged -> {
                setSecondaryNetwork(actions.value)
                repository.setAdFormat(actions.value)
            }
            is TrackingEvent.DukkahMccMnc -> {
                setAppVersion(actions.value)
                repository.setGamKeyValue(actions.value)
            }
            is TrackingEvent.DukkahPrKey -> {
                setCountry(actions.value)
                repository.setBannerKey(actions.value)
            }
            is TrackingEvent.SubscriptionsChanged -> {
                setAdUnitId(actions.value)
                repository.setInterstitialKey(actions.value)
            }
            is TrackingEvent.NrRegisteredChanged -> {
                setDarkMode(actions.value)
                repository.setMrecEnabled(actions.value)
            }
            is TrackingEvent.DukkaApiToken -> {
                setVersion(actions.value)
                repository.setAdFormatKey(actions.value)
            }
        }
    }
}
