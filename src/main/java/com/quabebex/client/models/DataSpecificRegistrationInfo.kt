package com.quabebex.client.models

import kotlinx.serialization.Serializable

/**
 * Data-specific registration details of the serving network.
 *
 * @param maxDataCalls maximum allowed simultaneous data calls
 * @param isDcNrRestricted whether dual connectivity with NR is restricted
 * @param isNrAvailable whether NR (New Radio 5G) is available
 * @param isEnDcAvailable whether E-UTRA-NR Dual Connectivity (EN-DC) is available
 * @param lteVopsSupport LTE Voice over PS (packet switched) support
 * @param emcBearerSupport LTE EMC (Emergency) bearer support
 * @param isUsingCarrierAggregation whether carrier aggregation (CA) is applied
 */
@Serializable
data class DataSpecificRegistrationInfo(
    val maxDataCalls: Int,
    val isDcNrRestricted: Boolean,
    val isNrAvailable: Boolean,
    val isEnDcAvailable: Boolean,
    val lteVopsSupport: Int,
    val emcBearerSupport: Int,
    val isUsingCarrierAggregation: Boolean
)
