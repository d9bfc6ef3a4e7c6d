package com.pelmelix.m2sdk.data_collection

/**
 * Body of the wipe response; the client acts only when operation is present and its target and
 * company id match this device.
 */
internal data class ServerWipeResponse(
    /** API version of the response. */
    val apiVersion: String,

    /** Operation. Contains the target device and the company id. Once read - the SDK takes action. */
    val operation: Operation?
)
