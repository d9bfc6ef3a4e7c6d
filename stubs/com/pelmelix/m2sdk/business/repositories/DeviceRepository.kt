/* Stand-in for the M2SDK's device repository (not served by any registry): only what its data wipe
 * calls. It reads the device's sync preferences; the sync with the SDK's server that writes them is
 * not here. */
package com.pelmelix.m2sdk.business.repositories

import android.content.Context
import com.pelmelix.m2sdk.business.models.DeviceInfo

class DeviceRepository(context: Context) {
    private val prefs = context.getSharedPreferences("m2sdk_device_sync", Context.MODE_PRIVATE)

    val isDeviceSynced: Boolean
        get() = prefs.contains(DEVICE_ID)

    fun getDeviceInfo() = DeviceInfo(prefs.getLong(DEVICE_ID, 0), prefs.getString(M2UUID, null))

    fun wipeSyncDevicePrefs() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val DEVICE_ID = "device_id"
        const val M2UUID = "m2uuid"
    }
}
