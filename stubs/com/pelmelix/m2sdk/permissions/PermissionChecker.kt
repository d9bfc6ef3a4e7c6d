/* Stand-in for the M2SDK's permission checks (not served by any registry): only what its files
 * call. */
package com.pelmelix.m2sdk.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isLocationPermissionGranted(context: Context) =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isReadPhoneStatePermissionGranted(context: Context) = granted(context, Manifest.permission.READ_PHONE_STATE)
}
