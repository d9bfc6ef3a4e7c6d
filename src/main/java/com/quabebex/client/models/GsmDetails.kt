package com.quabebex.client.models

import kotlinx.serialization.Serializable

/**
 * @param Arfcn Absolute RF Channel Number.
 * @param AsuLevel Received signal strength as an ASU level.
 * @param Ci Cell identity.
 * @param Lac Location Area Code.
 * @param Level Abstract signal strength level.
 * @param Mcc Mobile Country Code.
 * @param Mnc Mobile Network Code.
 * @param Rssi Received signal strength indicator.
 * @param TimingAdvance Timing advance.
 */
@Serializable
data class GsmDetails(
    val Arfcn: Int,
    val AsuLevel: Int,
    val Ci: Int,
    val Lac: Int,
    val Level: Int,
    val Mcc: Int,
    val Mnc: Int,
    val Rssi: Int,
    val TimingAdvance: Int
)
