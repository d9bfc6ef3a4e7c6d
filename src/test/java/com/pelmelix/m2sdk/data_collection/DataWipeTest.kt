/*
 * Checks how the response to a wipe request decides whether the SDK keeps sending data.
 * transmittingAfter sets isTransmitting on the shared ConfigurationSingleton, posts the wipe
 * request through an OkHttp client whose interceptor answers with a given code and JSON body, and
 * returns the flag afterwards. The test expects sending to stop after a 202 whose wipe operation
 * targets this device's id and company, or after a 400. Sending must go on for any other target,
 * company, body or status, and when the device has no SDK id.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.business.models.DeviceInfo
import com.pelmelix.m2sdk.configuration.ConfigurationManager
import com.pelmelix.m2sdk.configuration.ConfigurationSingleton
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.network.HttpClientFactory
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataWipeTest {
    private val device = DeviceInfo(42, "m2-uuid")

    /** Sends the wipe request to a fake server answering code and body; says whether data is still sent after. */
    private fun transmittingAfter(code: Int, body: String, deviceInfo: DeviceInfo = device): Boolean {
        // The interceptor builds its answer without calling proceed, so no request leaves the
        // test; Response.Builder needs a message, so an empty one is set.
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        // The flag is set to true before each request so every case starts from the transmitting
        // state.
        ConfigurationSingleton.getInstance().isTransmitting = true
        // runBlocking waits for the suspending request to finish before the flag is read.
        runBlocking {
            ServerWipeApiClient(HttpClientFactory(OkHttpClient.Builder().addInterceptor(server).build()))
                .postServerWipeRequest(deviceInfo, M2SDKLogger.getLogger("DataWipe"), RuntimeEnvironment.getApplication())
        }
        return ConfigurationSingleton.getInstance().isTransmitting
    }

    private fun operation(target: String, companyId: Int) =
        """{"apiVersion":"1","operation":{"id":"op","target":"$target","type":"wipe","companyId":$companyId}}"""

    @Test
    fun theServersAnswerDecidesWhetherDataStopsBeingSent() {
        ConfigurationManager.instance.companyCredentials = ConfigurationManager.CompanyCredentials(7, "token")
        // Only target 42 with company 7, which match the device and the credentials, stop sending;
        // a different target, a different company or a body without an operation leave it on.
        assertFalse(transmittingAfter(202, operation("42", 7)))
        assertTrue(transmittingAfter(202, operation("43", 7)))
        assertTrue(transmittingAfter(202, operation("42", 8)))
        assertTrue(transmittingAfter(202, """{"apiVersion":"1"}"""))
        // A 400 stops sending even with an empty body, while a 500 does not.
        assertFalse(transmittingAfter(400, "{}"))
        assertTrue(transmittingAfter(500, "{}"))
        // Without the SDK's id for the device no request is sent, so even a 400 stops nothing.
        assertTrue(transmittingAfter(400, "{}", DeviceInfo(42, null)))
    }
}
