package unnamed

import com.applovin.mediation.MaxMediatedNetworkInfo
import org.json.JSONObject

/**
 * Accepts null, in which case all four fields are null and toJson returns an empty object.
 */
class MediatedNetworkInfo(mediatedNetworkInfo: MaxMediatedNetworkInfo?) {

    val name: String? = mediatedNetworkInfo?.name

    val adapterClassName: String? = mediatedNetworkInfo?.adapterClassName

    val adapterVersion: String? = mediatedNetworkInfo?.adapterVersion

    val sdkVersion: String? = mediatedNetworkInfo?.sdkVersion

    /**
     * Only non-null fields are written, each renamed to a hyphenated key; for example,
     * adapterClassName becomes adapter-name.
     */
    fun toJson(): JSONObject {
        val map = mutableMapOf<String, String>()

        if (name != null) {
            map["name"] = name
        }
        if (adapterClassName != null) {
            map["adapter-name"] = adapterClassName!!
        }
        if (adapterVersion != null) {
            map["adapter-version"] = adapterVersion!!
        }
        if (sdkVersion != null) {
            map["sdk-version"] = sdkVersion!!
        }

        return JSONObject(map.toMap())
    }
}
