/*
 * Copies a MaxAdWaterfallInfo into snapshot properties when constructed, including its loaded ad
 * and each network response. It then serialises them to a JSONObject, nesting the MaxAdSnapshot
 * JSON under "max-ad".
 */
package unnamed

import com.applovin.mediation.MaxAdWaterfallInfo
import org.json.JSONArray
import org.json.JSONObject

data class MaxWaterfallSnapshot(
    val waterfall: MaxAdWaterfallInfo,
) {
    val maxAd: MaxAdSnapshot? = waterfall.loadedAd?.let { MaxAdSnapshot(it) }
    val name: String? = waterfall.name
    val testName: String? = waterfall.testName
    /**
     * Every response is converted to JSON through AdNetworkResponse once, at construction, so
     * toJson only reuses these objects.
     */
    val networkResponses: List<JSONObject>? = waterfall.networkResponses?.map { AdNetworkResponse(it).toJson() }
    val latencyMillis: Long? = waterfall.latencyMillis

    fun toJson(): JSONObject {
        val json = mutableMapOf<String, Any>()
        maxAd?.let { json["max-ad"] = it.toJson() }
        name?.let { json["waterfall-name"] = it }
        testName?.let { json["test-name"] = it }

        // An empty list is omitted just like a null one, so "list-of-networks" appears only when
        // there is at least one response.
        networkResponses?.takeIf { it.isNotEmpty() }?.let { list ->
            json["list-of-networks"] = JSONArray().apply {
                list.forEach { put(it) }
            }
        }

        latencyMillis?.let { json["latency-millis"] = it }

        return JSONObject(json.toMap())
    }

    override fun toString(): String = "CdoApplovinWaterfall(applovinWaterfall=$waterfall)"
}
