/* Stand-in for the M2SDK's wipe endpoint and its request body (not served by any registry): only
 * what its wipe client calls. */
package com.pelmelix.m2sdk.data_collection

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal data class wipePostObject(
    val deviceId: Long,
    val m2uuid: String,
    val companyId: Int,
    val companyToken: String,
    val packageName: String,
)

internal interface WipeApi {
    @POST("wipe")
    suspend fun postWipe(@Body body: wipePostObject): Response<ServerWipeResponse>
}
