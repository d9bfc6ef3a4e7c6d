/*
 * Holds one flat record of numeric readings as an immutable value, which kotlinx.serialization
 * converts to and from JSON under the exact key names given in each SerialName.
 */
package com.quabebex.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Bands, CsiCqiReport, Mcc and Mnc accept a JSON null; Nci alone is a Long, so it can hold
 * values beyond the Int range.
 */
@Serializable
data class NrDetails(
    @SerialName("AsuLevel")
    val AsuLevel: Int,
    @SerialName("Bands")
    val Bands: IntArray?,
    @SerialName("CsiCqiReport")
    val CsiCqiReport: List<Int>?,
    @SerialName("CsiRsrp")
    val CsiRsrp: Int,
    @SerialName("Level")
    val Level: Int,
    @SerialName("Mcc")
    val Mcc: Int?,
    @SerialName("Mnc")
    val Mnc: Int?,
    @SerialName("Nci")
    val Nci: Long,
    @SerialName("NrArfcn")
    val NrArfcn: Int,
    @SerialName("Pci")
    val Pci: Int,
    @SerialName("Snr")
    val Snr: Int,
    @SerialName("SsRsrp")
    val SsRsrp: Int,
    @SerialName("SsRsrq")
    val SsRsrq: Int,
    @SerialName("Tac")
    val Tac: Int
)
