/*
 * Holds one serializable snapshot of device and network state: version and installation details, a
 * time string, an optional location fix with its accuracies, and optional cell and registration
 * data.
 */
package com.quabebex.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName matches its property name, so renaming a property leaves the wire key unchanged.
 * On decode, the non-null fields without defaults are required, and a missing key fails. The
 * JvmField properties are exposed to Java as plain fields, without getters.
 */
@Serializable
internal data class SensorData(@JvmField @SerialName("PartnerId") val PartnerId: String?,
                      @SerialName("AndroidVersion") val AndroidVersion: String,
                      @JvmField @SerialName("AndroidApiVersion") val AndroidApiVersion: Int,
                      @SerialName("SdkVersion") val SdkVersion: String,
                      @SerialName("InstallationId") val InstallationId: String,
                      @SerialName("SensorTime") val SensorTime: String,
                      @JvmField @SerialName("Latitude") val Latitude: Double?,
                      @JvmField @SerialName("Longitude") val Longitude: Double?,
                      @JvmField @SerialName("HorizontalAccuracy") val HorizontalAccuracy: Float?,
                      @JvmField @SerialName("Altitude") val Altitude: Double?,
                      @JvmField @SerialName("VerticalAccuracy") val VerticalAccuracy: Float?,
                      @JvmField @SerialName("NetworkOverride") val NetworkOverride: String?,
                      @JvmField @SerialName("CellInfos") val CellInfos: List<CustomCellInfo>?,
                      @JvmField @SerialName("NetworkRegistrationInfo") val NetworkRegistrationInfo: NetworkRegistrationData?)
