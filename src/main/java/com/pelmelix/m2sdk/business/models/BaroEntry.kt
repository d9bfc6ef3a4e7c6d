/*
 * Holds one barometric reading and the time it was recorded.
 */
package com.pelmelix.m2sdk.business.models

data class BaroEntry(
    var value: Float,
    var timestamp: Long,
)
