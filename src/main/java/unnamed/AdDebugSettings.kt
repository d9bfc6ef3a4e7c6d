/*
 * Exposes ad debug overrides stored in ConfigSettings, with fallbacks to ConfigDefaults or to the
 * profile group of the incoming placement when an override is blank or not recognised. Each setter
 * writes the in-memory field, mirrors it with settings.put under a fixed key, and marks settings
 * dirty. resetDebugSettings writes true to the fill flags and empty strings to every other
 * override. Getters read settings on every call, so after a reset they return fallback values
 * again. debugLogFlow streams a shared-preferences string and its later changes.
 */
package unnamed

import android.content.Context

import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdContainer
import com.calldorado.ad.AdPlacement.PlacementType
import com.calldorado.ad.AdUtils
import com.calldorado.configs.ConfigDefaults
import com.calldorado.configs.ConfigSettings

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds no override state of its own; every value lives in the settings object taken from
 * CalldoradoApplication at construction, so other readers of that config see the same values.
 */
class AdDebugSettings(val context: Context) : AdDebugApi {

    private val settings: ConfigSettings =
        CalldoradoApplication.from(context).config.settings

    private val defaults: ConfigDefaults =
        CalldoradoApplication.from(context).config.defaults

    /**
     * Resolved once at construction; every zone-based fallback below looks up the profile group
     * for this one placement.
     */
    private val incomingPlacementId: String = AdUtils.getPlacementId(PlacementType.INCOMING)

    /**
     * getZoneList may return null, and the getters below turn that into an empty key or
     * AdProviderType.Null.
     */
    private val adContainer: AdContainer = AdContainer(context)

    override var isPreloadEnabled: Boolean
        get() {
            // Three-way read: when fromKey returns null for the stored string, the configured
            // default decides instead of the stored value.
            return when (PreloadState.fromKey(settings.preloadEnabled)) {
                PreloadState.ENABLED -> true
                PreloadState.DISABLED -> false
                null -> defaults.preloadEnabled
            }
        }
        set(value) {
            // The flag is stored as the state's name string rather than a Boolean, which is what
            // lets the getter tell "unset" apart from false.
            val preloadType = if (value) PreloadState.ENABLED else PreloadState.DISABLED
            settings.preloadEnabled = preloadType.displayedName
            settings.put(
                "debugIsPreloadEnabled",
                settings.preloadEnabled,
                true,
                false
            )
            settings.isDirty = true
        }
    override val loadingType: ExecutionMode
        get() {
            settings.loadingType.let {
                // When fromDisplayName returns null, for example after a reset stores "",
                // defaults.sequentialLoading picks SEQUENTIAL when true and PARALLEL when false.
                return ExecutionMode.fromDisplayName(it)
                    ?: if (defaults.sequentialLoading) ExecutionMode.SEQUENTIAL else ExecutionMode.PARALLEL
            }
        }
    /**
     * Lists every ExecutionMode constant in declaration order; allAdProviderTypes does the same
     * for AdProviderType.
     */
    override val allLoadingTypes: List<ExecutionMode>
        get() = ExecutionMode.values().toList()
    override val allAdProviderTypes: List<AdProviderType>
        get() = AdProviderType.values().toList()
    /**
     * Fill flags have no fallback: the getter returns the stored Boolean as is, and
     * resetDebugSettings sets it back to true.
     */
    override var isGamMrecFillEnabled: Boolean
        get() = settings.gamMrecFill
        set(value) {
            settings.gamMrecFill = value
            settings.put("shouldGamMrecFill", value, true, false)
            settings.isDirty = true
        }
    override var isAdMobFillEnabled: Boolean
        get() = settings.admobFill
        set(value) {
            settings.admobFill = value
            settings.put("shouldAdMobFill", value, true, false)
            settings.isDirty = true
        }
    override var isApplovinFillEnabled: Boolean
        get() = settings.applovinFill
        set(value) {
            settings.applovinFill = value
            settings.put("shouldApplovinFill", value, true, false)
            settings.isDirty = true
        }
    override var isGamFillEnabled: Boolean
        get() = settings.gamFill
        set(value) {
            settings.gamFill = value
            settings.put("shouldGamFill", value, true, false)
            settings.isDirty = true
        }

    // Without a debug key, keys are taken from the incoming zone when it has at least two profiles
    override var applovinKey: String
        get() {
            if (settings.applovinKey.isNotBlank()) {
                return settings.applovinKey
            }

            // If the group has only one profile, the result is "" even when that profile matches.
            // With two or more profiles, the first profile whose provider contains the substring
            // gives the adUnitId.
            val profiles = adContainer.getZoneList()?.getProfileGroup(incomingPlacementId)?.profiles
            return profiles?.takeIf { it.size >= 2 }
                ?.find { it.provider.contains("applovin") }
                ?.adUnitId.orEmpty()
        }
        set(value) {
            // Setting "" or a blank value makes the getter fall back to the zone lookup again,
            // because the getter only checks isNotBlank.
            settings.isDirty = true
            settings.applovinKey = value
            settings.put("applovinDebugKey", value, true, false)
        }
    override var gamKey: String
        get() {
            if (settings.gamKey.isNotBlank()) {
                return settings.gamKey
            }

            val profiles = adContainer.getZoneList()?.getProfileGroup(incomingPlacementId)?.profiles
            // A dfp profile counts here only when its adSize is NATIVE. A dfp MEDIUM_RECTANGLE
            // profile is skipped here and picked up by gamMrecKey instead.
            return profiles?.takeIf { it.size >= 2 }
                ?.find { it.provider.contains("dfp") && it.adSize == "NATIVE" }
                ?.adUnitId.orEmpty()
        }
        set(value) {
            settings.isDirty = true
            settings.gamKey = value
            settings.put("gamDebugKey", value, true, false)
        }
    override var gamMrecKey: String
        get() {
            if (settings.gamMrecKey.isNotBlank()) {
                return settings.gamMrecKey
            }

            val profiles = adContainer.getZoneList()?.getProfileGroup(incomingPlacementId)?.profiles
            return profiles?.takeIf { it.size >= 2 }
                ?.find { it.provider.contains("dfp") && it.adSize == "MEDIUM_RECTANGLE" }
                ?.adUnitId.orEmpty()
        }
        set(value) {
            settings.isDirty = true
            settings.gamMrecKey = value
            settings.put("gamMrecDebugKey", value, true, false)
        }
    override var adMobKey: String
        get() {
            if (settings.admobKey.isNotBlank()) {
                return settings.admobKey
            }

            val profiles = adContainer.getZoneList()?.getProfileGroup(incomingPlacementId)?.profiles
            // Same lookup as applovinKey, matching on the admob substring. A group of null or one
            // profile gives "".
            return profiles?.takeIf { it.size >= 2 }
                ?.find { it.provider.contains("admob") }
                ?.adUnitId.orEmpty()
        }
        set(value) {
            settings.isDirty = true
            settings.admobKey = value
            settings.put("adMobDebugKey", value, true, false)
        }

    override fun setDebugPrimaryAdProviderType(typeValue: AdProviderType) {
        // Stored as displayName; getAdProviderType later reads it back through
        // AdProviderType.fromKey.
        settings.primaryProviderType = typeValue.displayName
        settings.put("primaryAdProviderType", settings.primaryProviderType, true, false)
        settings.isDirty = true
    }

    override fun setSecondaryAdProviderType(typeValue: AdProviderType) {
        settings.secondaryProviderType = typeValue.displayName
        settings.put(
            "secondaryAdProviderType",
            settings.secondaryProviderType,
            true,
            false
        )
        settings.isDirty = true
    }

    /**
     * The stored name is read back by the loadingType getter; a name it cannot match falls back to
     * the default mode.
     */
    override fun setDebugSelectedAdLoadingType(type: ExecutionMode) {
        settings.loadingType = type.displayedName
        settings.put(
            "debugSelectedAdLoadingType",
            settings.loadingType,
            true,
            false
        )
        settings.isDirty = true
    }

    override var debugFailThreshold: String
        get() = settings.failThreshold.ifBlank { defaults.failThreshold.toString() }
        set(value) {
            settings.failThreshold = value
            settings.put(
                "debugFailThreshold",
                value,
                true,
                false
            )
            settings.isDirty = true
        }
    override var debugPreloadAmount: String
        get() = settings.preloadAmount.ifBlank { defaults.preloadAmount.toString() }
        set(value) {
            settings.preloadAmount = value
            settings.put(
                "debugPreloadAmount",
                value,
                true,
                false
            )
            settings.isDirty = true
        }

    override var debugBackFillDelay: String
        get() = settings.backFillDelay.ifBlank { defaults.backFillDelay.toString() }
        set(value) {
            settings.backFillDelay = value
            settings.put(
                "debugBackFillDelay",
                value,
                true,
                false
            )
            settings.isDirty = true
        }

    override var debugInitialBackFillDelay: String
        get() = settings.initialBackFillDelay.ifBlank { defaults.initialBackFillDelay.toString() }
        set(value) {
            settings.initialBackFillDelay = value
            settings.put(
                "debugInitialBackFillDelay",
                value,
                true,
                false
            )
            settings.isDirty = true
        }

    override fun resetDebugSettings() {
        // The dirty flag is cleared first, and none of the writes below sets it again, so a reset
        // leaves settings not dirty while every setter leaves it dirty.
        settings.isDirty = false
        // Defaults for fill flags
        settings.applovinFill = true;
        settings.put("shouldApplovinFill", true, true, false)
        settings.gamFill = true;
        settings.put("shouldGamFill", true, true, false)
        settings.gamMrecFill = true;
        settings.put("shouldGamMrecFill", true, true, false)
        settings.admobFill = true
        settings.put("shouldAdMobFill", true, true, false)

        // Empty keys send applovinKey, gamKey, gamMrecKey and adMobKey back to the zone-profile
        // fallback.
        settings.applovinKey = ""
        settings.put("applovinDebugKey", "", true, false)
        settings.gamKey = ""
        settings.put("gamDebugKey", "", true, false)
        settings.gamMrecKey = ""
        settings.put("gamMrecDebugKey", "", true, false)
        settings.admobKey = ""
        settings.put("adMobDebugKey", "", true, false)

        settings.primaryProviderType = ""
        settings.put("primaryAdProviderType", "", true, false)
        settings.secondaryProviderType = ""
        settings.put("secondaryAdProviderType", "", true, false)

        // Loading type defaults
        settings.loadingType = ""
        settings.put("debugSelectedAdLoadingType", "", true, false)

        // Defaults for numeric values
        settings.preloadAmount = ""
        settings.put("debugPreloadAmount", "", true, false)
        settings.failThreshold = ""
        settings.put("debugFailThreshold", "", true, false)
        settings.backFillDelay = ""
        settings.put("debugBackFillDelay", "", true, false)
        settings.initialBackFillDelay = ""
        settings.put("debugInitialBackFillDelay", "", true, false)

        // Preload state default
        settings.preloadEnabled = ""
        settings.put("debugIsPreloadEnabled", "", true, false)
    }

    override fun getAdProviderType(variant: AdProviderSlot): AdProviderType {
        val debugValue = when (variant) {
            AdProviderSlot.PRIMARY -> settings.primaryProviderType
            AdProviderSlot.SECONDARY -> settings.secondaryProviderType
        }
        // A stored type that fromKey recognises wins immediately, and zone profiles are not
        // consulted.
        AdProviderType.fromKey(debugValue)?.let { return it }

        // Fall back to the provider of the incoming zone's profile at the slot's index
        val profileIndex = if (variant == AdProviderSlot.PRIMARY) 0 else 1
        // PRIMARY uses index 0 and SECONDARY uses index 1. getOrNull means a group with one
        // profile gives Null for SECONDARY instead of throwing.
        val profile = adContainer.getZoneList()
            ?.getProfileGroup(incomingPlacementId)
            ?.profiles
            ?.getOrNull(profileIndex)
            ?: return AdProviderType.Null

        // Checks run in order: applovin, then dfp, then admob. A dfp profile with any adSize other
        // than NATIVE or MEDIUM_RECTANGLE maps to Null rather than trying admob.
        return when {
            profile.provider.contains("applovin") -> AdProviderType.APPLOVIN_NATIVE
            profile.provider.contains("dfp") -> when (profile.adSize) {
                "NATIVE" -> AdProviderType.GAM_NATIVE
                "MEDIUM_RECTANGLE" -> AdProviderType.GAM_MREC
                else -> AdProviderType.Null
            }
            profile.provider.contains("admob") -> AdProviderType.AdMob
            else -> AdProviderType.Null
        }
    }

    override val debugLogFlow: Flow<String>
        get() = callbackFlow {
            val prefs = context.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE)

            // Given the producer scope so it can send into this flow.
            val listener = AdDebugLogListener(this)

            // Send initial value
            val initialLog = prefs.getString("adSdkDebugLog", "") ?: ""
            trySend(initialLog)

            prefs.registerOnSharedPreferenceChangeListener(listener)

            // Suspends until the collector cancels or the channel closes, then unregisters the
            // listener so the preferences object stops calling into a dead flow.
            awaitClose {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }.buffer(Channel.UNLIMITED)
}
