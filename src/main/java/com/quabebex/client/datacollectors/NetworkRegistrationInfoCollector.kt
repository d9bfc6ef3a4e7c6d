/*
 * Builds a NetworkRegistrationData from the first network registration entry whose text form
 * contains a parseable data-specific section. Fields come from each entry's toString output: one
 * helper cuts the text between two markers and the other splits it into key=value pairs. The
 * function returns null when READ_PHONE_STATE is missing, when the service state or list is null,
 * or when no entry parses.
 */
package com.quabebex.client.datacollectors

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.quabebex.client.models.DataSpecificRegistrationInfo
import com.quabebex.client.models.NetworkRegistrationData

/**
 * Returns the trimmed text after the first prefix and before the next suffix, or null if either
 * marker is missing. For example, "nrState=NONE x" with prefix "nrState=" and suffix " " gives
 * "NONE". With a single-space suffix and no space after the value, the result is null.
 */
private fun extractBetween(s: String, prefix: String, suffix: String): String? {
    val start = s.indexOf(prefix).takeIf { it != -1 }?.plus(prefix.length) ?: return null
    val end = if (suffix == " ") s.indexOf(' ', start).takeIf { it != -1 } else s.indexOf(suffix, start)
    return if (end == -1 || end == null) null else s.substring(start, end).trim()
}

/**
 * Turns " = " into "=", splits on spaces and keeps only tokens with exactly one "=". For example,
 * "maxDataCalls = 16 isNrAvailable=true" becomes {maxDataCalls=16, isNrAvailable=true}, and a
 * repeated key keeps its last value.
 */
private fun parseKeyValueMap(raw: String): Map<String, String> =
    raw.replace(" = ", "=")
        .split(" ").map { it.split("=") }
        .filter { it.size == 2 }
        .associate { it[0] to it[1] }

@RequiresApi(Build.VERSION_CODES.R)
fun collectNetworkRegistrationInfo(context: Context): NetworkRegistrationData? {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // A missing READ_PHONE_STATE permission yields null, and serviceState is not read.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        != PackageManager.PERMISSION_GRANTED) return null

    tm.serviceState?.networkRegistrationInfoList?.forEach { nri ->
        val rawData = nri.toString()
        // Either of two prefix spellings is accepted, and the section ends at the first closing
        // brace after it.
        val dsData = extractBetween(rawData, "DataSpecificRegistrationInfo { ", "}")
            ?: extractBetween(rawData, "DataSpecificRegistrationInfo :{ ", "}")
        // Defaults to "UNKNOWN" when no nrState marker followed by a space is found.
        val nrState = extractBetween(rawData, "nrState=", " ") ?: "UNKNOWN"
        try {
            // The return inside let ends the whole function at the first entry whose map is
            // non-empty. Absent or unparseable keys fall back to 0 or false, and toBoolean is true
            // only for "true" in any letter case.
            dsData?.let { parseKeyValueMap(it) }?.takeIf { it.isNotEmpty() }?.let { map ->
                return NetworkRegistrationData(
                    domain = nri.domain.toString(),
                    transportType = nri.transportType.toString(),
                    accessNetworkTechnology = nri.accessNetworkTechnology.toString(),
                    availableServices = nri.availableServices.map { it.toString() },
                    dataSpecificInfo = DataSpecificRegistrationInfo(
                        maxDataCalls = map["maxDataCalls"]?.toIntOrNull() ?: 0,
                        isDcNrRestricted = map["isDcNrRestricted"]?.toBoolean() ?: false,
                        isNrAvailable = map["isNrAvailable"]?.toBoolean() ?: false,
                        isEnDcAvailable = map["isEnDcAvailable"]?.toBoolean() ?: false,
                        lteVopsSupport = map["lteVopsSupport"]?.toIntOrNull() ?: 0,
                        emcBearerSupport = map["emcBearerSupport"]?.toIntOrNull() ?: 0,
                        isUsingCarrierAggregation = map["isUsingCarrierAggregation"]?.toBoolean()
                            ?: false
                    ),
                    nrState = nrState
                )
            }
        } catch (e: Exception) {
            // A failure on one entry is logged, and the loop moves on to the next entry.
            Log.e("TgSdkMeasurementManager", "Error parsing DataSpecificInfo: ${e.message}")
        }
    }
    return null
}
