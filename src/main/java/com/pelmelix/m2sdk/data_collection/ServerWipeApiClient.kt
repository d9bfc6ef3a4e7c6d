package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.pelmelix.m2sdk.business.models.DeviceInfo
import com.pelmelix.m2sdk.configuration.ConfigurationManager
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.network.ApiEndpoint
import com.pelmelix.m2sdk.network.HttpClientFactory
import com.pelmelix.m2sdk.network.ResponseFormat
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents

/**
 * Sends the device wipe request to the wipe endpoint and turns the result into a transmission
 * switch and analytics events.
 */
internal class ServerWipeApiClient(
    private val networkFactory: HttpClientFactory,
) {
    /**
     * Built once per client from the wipe endpoint with a JSON response format, so every call
     * reuses the same service.
     */
    val wipeApi: WipeApi = networkFactory.createService(
        networkFactory.createRetrofit(ApiEndpoint.WIPE, ResponseFormat.JSON),
        WipeApi::class.java
    )

    suspend fun postServerWipeRequest(
        deviceInfo: DeviceInfo,
        wipeLogger: M2SDKLogger,
        context: Context
    ) {
        /**
         * Attempt to contact our endpoint to erase data for this device.
         * On Failure: log it. No retries.
         * On 202 with matching target device id and company id, disable future transmission.
         *  - a 202 that doesn't match is reported to analytics.
         * 400 should disable future transmission. 500 is only reported. No disable on other HTTP codes.
         */

        FirebaseAnalyticsEvents.instance?.pushEvent(
            "tag_rtbf",
            FirebaseAnalyticsEvents.RTBF_SERVER_REQUEST
        )

        // Read before the try block because the 202 match below compares the returned company id
        // against these same credentials.
        val credentials = ConfigurationManager.instance.companyCredentials

        val response =
            try {
                // The double-bang on m2uuid throws inside the try, so a missing id ends as a
                // logged failure with a null response, not a crash.
                val wipePostBody =
                    wipePostObject(
                        deviceInfo.deviceId,
                        deviceInfo.m2uuid!!,
                        credentials.companyId,
                        credentials.companyToken,
                        context.packageName,
                    )

                wipeApi.postWipe(wipePostBody)
            } catch (e: Throwable) {
                // Any throwable, including cancellation, is caught here and the request is not
                // retried; a null response skips every status branch below.
                wipeLogger.i("DataWipeOrchestrator", "Server wipe failed:$e")
                e.toString()
                null
            }
        // A 202 with no operation in the body does nothing: transmission stays on and no event is
        // pushed.
        if (response?.code() == 202) {
            if (response.body()?.operation != null) {
                // Both the device id, compared as a string, and the company id must match; a 202
                // for another device or company never disables transmission.
                if ((response.body()!!.operation!!.target == deviceInfo.deviceId.toString()) &&
                    (response.body()!!.operation!!.companyId == credentials.companyId)
                ) {
                    // Server returned a response indicating transmit to stop. Disable it.
                    ConfigurationManager.instance.setTransmitting(false)
                    wipeLogger.i("DataWipeOrchestrator", "Server wipe success")
                    FirebaseAnalyticsEvents.instance?.pushEvent("tag_rtbf", FirebaseAnalyticsEvents.RTBF_SERVER_202)
                } else {
                    // Server returned a response that wasn't expected.
                    FirebaseAnalyticsEvents.instance?.pushEvent("tag_rtbf", FirebaseAnalyticsEvents.RTBF_SERVER_202_NO_MATCH)
                }
            }
        }

        // Unlike 202, a 400 disables transmission with no body check.
        if (response?.code() == 400) {
            // 400 should stop future transmission
            ConfigurationManager.instance.setTransmitting(false)
            wipeLogger.i("DataWipeOrchestrator", "Server wipe failed: 400")
            FirebaseAnalyticsEvents.instance?.pushEvent("tag_rtbf", FirebaseAnalyticsEvents.RTBF_SERVER_400)
        }

        // A 500 is only logged and reported; transmission stays as it was, and any other code
        // falls through every branch silently.
        if (response?.code() == 500) {
            FirebaseAnalyticsEvents.instance?.pushEvent("tag_rtbf", FirebaseAnalyticsEvents.RTBF_SERVER_500)
            wipeLogger.i("DataWipeOrchestrator", "Server wipe failed: 500")
        }
    }
}
