/* Stand-in for the M2SDK's device info (not served by any registry): only what its data wipe reads.
 * deviceId is the id that the SDK's server gave this device; m2uuid is null until it gives one. */
package com.pelmelix.m2sdk.business.models

class DeviceInfo(val deviceId: Long, val m2uuid: String?)
