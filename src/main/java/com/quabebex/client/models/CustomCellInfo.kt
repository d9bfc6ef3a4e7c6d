/*
 * Models one radio cell as a serializable sealed hierarchy, one case per radio technology, each
 * pairing a registration flag and optional connection status with its own details type.
 */
package com.quabebex.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CustomCellInfo {
    /**
     * Abstract so callers can read registration from any cell without matching on the subtype.
     */
    abstract val IsRegistered: Boolean

    /**
     * This SerialName and the ones on the other cases are the encoded discriminator values, so
     * changing them breaks decoding of existing data.
     */
    @Serializable
    @SerialName("Gsm")
    data class Gsm(
        @SerialName("IsRegistered") override val IsRegistered: Boolean,
        @SerialName("CellConnectionStatus") val CellConnectionStatus: Int?,
        val Details: GsmDetails
    ) : CustomCellInfo()

    @Serializable
    @SerialName("Wcdma")
    data class Wcdma(
        @SerialName("IsRegistered") override val IsRegistered: Boolean,
        @SerialName("CellConnectionStatus") val CellConnectionStatus: Int?,
        val Details: WcdmaDetails
    ) : CustomCellInfo()

    @Serializable
    @SerialName("Lte")
    data class Lte(
        @SerialName("IsRegistered") override val IsRegistered: Boolean,
        @SerialName("CellConnectionStatus") val CellConnectionStatus: Int?,
        val Details: LteDetails
    ) : CustomCellInfo()

    @Serializable
    @SerialName("Nr")
    data class Nr(
        @SerialName("IsRegistered") override val IsRegistered: Boolean,
        @SerialName("CellConnectionStatus") val CellConnectionStatus: Int?,
        val Details: NrDetails
    ) : CustomCellInfo()

}
