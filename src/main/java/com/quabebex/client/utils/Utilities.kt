/*
 * Gathers network registration and override data only when READ_PHONE_STATE is granted, returning
 * null otherwise, and posts sensor data as JSON to a fixed endpoint. serializeSensorData produces
 * the string that postSensorData sends. The post runs asynchronously through OkHttp and reports
 * through either the success or the error callback. getNetworkRegistrationInfoIfPossible supplies
 * the registration data that getNetworkOverrideInfoIfPossible needs along with the cell list.
 */
package com.quabebex.client.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.quabebex.client.datacollectors.collectNetworkRegistrationInfo
import com.quabebex.client.datacollectors.determineNetworkOverride
import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.NetworkRegistrationData
import com.quabebex.client.models.SensorData
import java.io.IOException
import java.util.UUID
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

private const val TAG = "TgSdkMeasurementManager"
private const val ENDPOINT = "https://data.measurement.example/ingest/v1/sdk/measurement"

@RequiresApi
fun getNetworkOverrideInfoIfPossible(context: Context, cellInfo: List<CustomCellInfo>, networkRegistrationInfo: NetworkRegistrationData?): String? {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        // An empty cell list, or one with no LTE entry marked registered, gives false and so leads
        // to null.
        val hasLteRegisteredCell = cellInfo.any { info ->
            info is CustomCellInfo.Lte && info.IsRegistered
        }

        if (hasLteRegisteredCell && networkRegistrationInfo != null) {
            val networkOverrideTypeString = determineNetworkOverride(cellInfo, networkRegistrationInfo)
            return networkOverrideTypeString
        } else {
            Log.d(TAG,"No registered LTE cells or network registration info is null")
        }
    } else {
        Log.d(TAG, "Permission READ_PHONE_STATE not granted")
    }
    return null
}

@RequiresApi
fun getNetworkRegistrationInfoIfPossible(context: Context): NetworkRegistrationData? {
    // The permission gate only guards the call, and collectNetworkRegistrationInfo's own result
    // may still be null.
    return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        collectNetworkRegistrationInfo(context)
    } else {
        Log.d(TAG, "getNetworkRegistrationInfoIfPossible returned null")
        null // Return null if permission is not granted
    }
}

fun postSensorData(serializedData: String, successCallback: (String) -> Unit, errorCallback: (Exception) -> Unit) {
    // Each post builds its own client, so posts share no connection pool or settings.
    val client = OkHttpClient()
    val mediaType = "application/json; charset=utf-8".toMediaType()
    val requestBody = serializedData.toRequestBody(mediaType)

    // A new random id for every post, sent in the Tg-Sdk-Head header.
    val requestId = UUID.randomUUID().toString()

    val request = Request.Builder()
        .url(ENDPOINT)
        .header("Tg-Sdk-Head", requestId)
        .post(requestBody)
        .build()

    // enqueue returns at once, and both callbacks run later on an OkHttp background thread, not on
    // the caller's thread.
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Log.e(TAG, "Error posting sensor data: ${e.localizedMessage}")
            // The original IOException is kept as the cause of the wrapped one.
            errorCallback(IOException("Error posting sensor data", e))
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response after either branch, and the body is read at most once per
            // branch.
            response.use {
                if (!response.isSuccessful) {
                    // Any non-2xx status, such as 404 or 500, goes to errorCallback with the body
                    // text in its message.
                    val errorMessage = "Failed Response: ${response.body?.string()}"
                    Log.e(TAG, errorMessage)
                    errorCallback(IOException("Unexpected code $response with error $errorMessage"))
                } else {
                    val responseBody = response.body?.string()
                    // A missing body passes the placeholder text instead of null.
                    successCallback(responseBody ?: "No data returned")
                }
            }
        }
    })
}

internal fun serializeSensorData(sensorData: SensorData): String {
    // The default Json instance omits properties that still hold their default values.
    return Json.encodeToString(SensorData.serializer(), sensorData)
}
