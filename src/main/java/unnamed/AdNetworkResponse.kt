/*
 * Captures the fields of an optional MaxNetworkResponseInfo when constructed and serializes them
 * to a JSONObject. Every field is nullable because the source may be null. toJson leaves out
 * absent values, except the mediated network, which is always written. MediatedNetworkInfo and
 * MediatedErrorInfo produce the nested JSON.
 */
package unnamed

import com.applovin.mediation.MaxNetworkResponseInfo
import org.json.JSONObject

class AdNetworkResponse(@JvmField val networkResponse: MaxNetworkResponseInfo?) {
    @JvmField val adLoadState = networkResponse?.adLoadState
    /**
     * This is built even when networkResponse is null, so "mediated-network" is present in every
     * toJson result.
     */
    private val mediatedNetwork = MediatedNetworkInfo(networkResponse?.mediatedNetwork)
    @JvmField val credentials = networkResponse?.credentials
    @JvmField val isBidding = networkResponse?.isBidding
    @JvmField val latencyMillis = networkResponse?.latencyMillis
    /**
     * The error wrapper is created only when the response reports an error.
     */
    @JvmField val error = networkResponse?.error?.let { MediatedErrorInfo(it) }

    fun toJson(): JSONObject {
        val map = mutableMapOf<String, Any>()
        error?.let { map["max-error"] = it.toJson() }
        adLoadState?.name?.let { map["load-state"] = it }
        map["mediated-network"] = mediatedNetwork.toJson()
        credentials?.toString()?.let { map["credentials"] = it }
        isBidding?.let { map["is-bidding"] = it }
        latencyMillis?.let { map["latency-millis"] = it }

        return JSONObject(map.toMap())
    }
}
