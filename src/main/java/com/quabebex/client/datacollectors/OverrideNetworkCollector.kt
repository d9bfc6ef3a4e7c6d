/*
 * Picks an override label from the EN-DC and carrier-aggregation flags plus the registered LTE
 * cells whose EARFCN exceeds 23999999. With no registration data it returns
 * "OVERRIDE_NETWORK_TYPE_NONE" instead.
 */
package com.quabebex.client.datacollectors

import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.NetworkRegistrationData

fun determineNetworkOverride(cellInfoData: List<CustomCellInfo>, networkRegistrationInfo: NetworkRegistrationData?): String? {
    if (networkRegistrationInfo == null) return "OVERRIDE_NETWORK_TYPE_NONE"
    val dataSpecificInfo = networkRegistrationInfo.dataSpecificInfo
    val isEnDcAvailable = dataSpecificInfo?.isEnDcAvailable ?: false
    val isUsingCarrierAggregation = dataSpecificInfo?.isUsingCarrierAggregation ?: false
    val mmWaveBands = cellInfoData.filter { info ->
        info.IsRegistered && info is CustomCellInfo.Lte && run {
            // Only registered LTE cells reach this line; an unavailable EARFCN is Int.MAX_VALUE.
            val freq = info.Details.Earfcn
            freq > 23999999 && freq < Int.MAX_VALUE
        }
    }
    // Branch order decides ties. For example, aggregation true and EN-DC true with no such cell
    // gives "NR_NSA", and EN-DC false with aggregation false gives "NONE".
    return when {
        isUsingCarrierAggregation && !isEnDcAvailable -> "LTE_CA"
        isEnDcAvailable && mmWaveBands.isNotEmpty() -> "NR_ADVANCED"
        isEnDcAvailable -> "NR_NSA"
        else -> "NONE"
    }
}
