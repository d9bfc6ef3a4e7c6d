/*
 * Runs the right-to-be-forgotten flow: a server wipe request followed by a local wipe of synced
 * device prefs, cached configuration values and the ops receiver's data. markToBeForgotten turns
 * collection off, records the wipe flags in configuration, then calls executeDataWipeAndForget.
 * That method runs both wipe steps under one mutex so overlapping calls are serialised. The
 * repository and receiver come from Koin injection.
 */
package com.pelmelix.m2sdk.data_collection

import android.content.Context

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.configuration.ConfigurationSingleton
import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import com.pelmelix.m2sdk.coroutines.MutexUtils
import com.pelmelix.m2sdk.external.M2SDK
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.network.HttpClientFactory
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents

import kotlinx.coroutines.sync.Mutex

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Orchestrates data wiping both locally and from server
 */
internal class DataWipeOrchestrator private constructor() : KoinComponent {
    companion object {
        var _instance: DataWipeOrchestrator? = null
    }

    private val LOG_TAG = "DataWipeOrchestrator"
    private val LOG_FILE = "DataWipe"
    private val deviceRepository: DeviceRepository by inject()

    private val m2SDKOpsReceiver: M2SDKOpsReceiver by inject()
    private val wipeLogger = M2SDKLogger.getLogger(LOG_FILE)
    /**
     * Held across the whole server-then-local sequence so that a second wipe cannot interleave
     * with one already running.
     */
    private val wipeSyncMutex = Mutex()

    /**
     * Clears synced device prefs and the in-memory configuration value store, then asks the ops
     * receiver to wipe its data.
     */
    private fun wipeLocal(context: Context) {
        FirebaseAnalyticsEvents.instance?.pushEvent("tag_rtbf", "rtbf_local_wipe")
        deviceRepository.wipeSyncDevicePrefs()
        ConfigurationSingleton.getInstance().configValueStore.value.clear()

        m2SDKOpsReceiver.wipeAll(context)
        m2SDKOpsReceiver.wipeAll(context)
    }

    private suspend fun wipeServer(context: Context) {
        wipeLogger.i(LOG_TAG, "Wiping server data...")

        val config = ConfigurationSingleton.getInstance()

        // A request is sent only when configuration is enabled and the device has been synced.
        // Otherwise an analytics event records that no request was needed, and data collection is
        // disabled in configuration.
        if (config.isEnabled() && deviceRepository.isDeviceSynced) {
            ServerWipeApiClient(HttpClientFactory()).postServerWipeRequest(
                deviceRepository.getDeviceInfo(),
                wipeLogger,
                context
            )
        } else {
            FirebaseAnalyticsEvents.instance
                ?.pushEvent("tag_rtbf", "rtbf_server_request_no_need")
            ConfigurationSingleton.getInstance().setDataCollectionEnabled(false)
        }
    }

    internal fun executeDataWipeAndForget(
        context: Context,
    ) {
        wipeLogger.i(LOG_TAG, "executing DataWipeAndForget()")
        // Server request runs before the local wipe, which clears the synced device data it needs
        MutexUtils.withLock(wipeSyncMutex) {
            wipeServer(context)
            wipeLocal(context)
        }
    }

    internal fun markToBeForgotten(
        context: Context,
    ) {
        // The wipe-and-forget and local-wipe flags are stored before the wipe runs.
        M2SDK.turnOffDataCollection(context)
        val config = ConfigurationSingleton.getInstance()
        config.setSDKDataWipeAndForget()
        config.setSDKLocalDataNeedsWipe()
        config.setDataCollectionEnabled(true)

        FirebaseAnalyticsEvents.instance?.pushEvent("tag_rtbf", "rtbf_executed")
        executeDataWipeAndForget(context = context)
    }
}
