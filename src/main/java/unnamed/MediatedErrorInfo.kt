/*
 * Copies the fields of an AppLovin MaxError when constructed and turns them into a JSON object.
 */
package unnamed

import com.applovin.mediation.MaxError
import org.json.JSONObject

class MediatedErrorInfo(e: MaxError) {

    val errorCode = e.code

    val errorMessage = e.message

    val mediatedErrorCode = e.mediatedNetworkErrorCode

    val mediatedErrorMessage = e.mediatedNetworkErrorMessage

    val requestLatencyMillis = e.requestLatencyMillis

    val adLoadFailureInfo = e.adLoadFailureInfo

    /**
     * Each non-null field goes into the map under its own hyphenated key, so a missing value
     * leaves out its key instead of writing JSON null. For example, with no mediated network
     * message, network-error-message is absent.
     */
    fun toJson(): JSONObject {
        val map = mutableMapOf<String, Any>()

        if (errorCode != null) {
            map["code"] = errorCode
        }

        if (errorMessage != null) {
            map["message"] = errorMessage
        }

        if (mediatedErrorCode != null) {
            map["network-error-code"] = mediatedErrorCode
        }

        if (mediatedErrorMessage != null) {
            map["network-error-message"] = mediatedErrorMessage
        }

        if (requestLatencyMillis != null) {
            map["request-latency-millis"] = requestLatencyMillis
        }

        if (adLoadFailureInfo != null) {
            map["adload-failure"] = adLoadFailureInfo
        }


        return JSONObject(map.toMap())
    }
}
