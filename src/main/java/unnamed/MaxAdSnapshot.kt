/*
 * Copies the reporting fields of a MaxAd once, when the snapshot is constructed, and serialises
 * them into a JSONObject with hyphenated keys. Fields that were null are left out of the JSON
 * rather than written as JSON null.
 */
package unnamed

import com.applovin.mediation.MaxAd
import org.json.JSONObject

/**
 * Only maxAd is in the constructor, so the generated equals and hashCode depend on maxAd alone,
 * not on the copied fields.
 */
data class MaxAdSnapshot(
    val maxAd: MaxAd,
) {
    val format: String? = maxAd.format?.toString()
    val size: String? = maxAd.size?.toString()
    val adUnitId: String? = maxAd.adUnitId
    val networkName: String? = maxAd.networkName
    val networkPlacement: String? = maxAd.networkPlacement
    val requestLatencyMillis: Long? = maxAd.requestLatencyMillis
    val creativeId: String? = maxAd.creativeId
    val adReviewCreativeId: String? = maxAd.adReviewCreativeId
    val revenue: Double? = maxAd.revenue
    val revenuePrecision: String? = maxAd.revenuePrecision
    val dspName: String? = maxAd.dspName

    fun toJson(): JSONObject {
        // Each null property is skipped. For example, an ad with only format and revenue set
        // produces a two-key object.
        val json = mutableMapOf<String, Any>()
        format?.let { json["format"] = it }
        size?.let { json["size"] = it }
        adUnitId?.let { json["ad-unit"] = it }
        networkName?.let { json["network"] = it }
        networkPlacement?.let { json["network-placement"] = it }
        requestLatencyMillis?.let { json["req-latency-millis"] = it }
        creativeId?.let { json["creative-id"] = it }
        adReviewCreativeId?.let { json["ad-review-creative-id"] = it }
        revenue?.let { json["revenue"] = it }
        revenuePrecision?.let { json["revenue-precision"] = it }
        dspName?.let { json["dsp-name"] = it }

        return JSONObject(json.toMap())
    }

    /**
     * Replaces the data-class string with a "CdoMaxAd" label around the wrapped ad.
     */
    override fun toString(): String = "CdoMaxAd(maxAd=$maxAd)"
}
