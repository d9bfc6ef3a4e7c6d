/*
 * Carries one LTE cell's readings as a serializable data class; Bands, Bandwidth, Mcc and Mnc may
 * be null, and the others may not.
 */
package com.quabebex.client.models

import kotlinx.serialization.Serializable

/**
 * With no SerialName annotations, the serialized keys match the property names exactly, capital
 * first letters included.
 */
@Serializable
data class LteDetails (
    val AsuLevel: Int,
    val Bands: IntArray?,
    val Bandwidth: Int?,
    val Ci: Int,
    val Cqi: Int,
    val Earfcn: Int,
    val Level: Int,
    val Mcc: Int?,
    val Mnc: Int?,
    val Pci: Int,
    val Rsrp: Int,
    val Rsrq: Int,
    val Rssi: Int,
    val Snr: Int,
    val Tac: Int,
    val TimingAdvance: Int
)
