/*
 * Holds the fields of one operation record; timing, status and completion fields may be null.
 */
package com.pelmelix.m2sdk.data_collection

internal data class Operation(
    val id: String,
    val target: String,
    val type: String,
    val companyId: Int,
    val createTime: String?,
    val startTime: String?,
    val completionTime: String?,
    val status: String?,
    val done: Boolean?
)
