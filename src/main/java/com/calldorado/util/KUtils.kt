/*
 * Reads an Android system property by reflection and turns it into a Boolean; the two public
 * constants are debug property keys for callers.
 */
package com.calldorado.util

const val SYSTEM_STAGING_TRAFFIC_NAME = "debug.staging.traffic.calldorado"
const val SYSTEM_STAGING_STATS_NAME = "debug.staging.stats.calldorado"

private const val SYSTEM_PROP_NAME = "android.os.SystemProperties"

fun getSystemDebugProperty(key: String): Boolean {
    var ret: String? = null
    try {
        val c = Class.forName(SYSTEM_PROP_NAME)
        ret = c.getMethod("get", String::class.java)
            .invoke(null, key) as String
    } catch (iAE: Exception) {
        iAE.printStackTrace()
    }

    // Any exception leaves ret null, and null.toBoolean() is false; only "true", ignoring case,
    // gives true.
    return ret.toBoolean()
}
