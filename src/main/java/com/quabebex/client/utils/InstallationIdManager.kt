/*
 * Supplies a random UUID identifier kept in private shared preferences, and replaces it when none
 * is stored or when it was created on an earlier day. getInstallationId reads the id and its
 * creation time together, compares their day numbers, and writes a new id and time as a pair when
 * it regenerates.
 */
package com.quabebex.client.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class InstallationIdManager(private val context: Context) {
    companion object {
        private const val PREFS_FILE_NAME = "app_preferences"
        private const val INSTALLATION_ID_KEY = "installation_id"
        private const val INSTALLATION_ID_CREATE_TIME_KEY = "installation_id_create_time"
    }

    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }

    fun getInstallationId(): String {
        val currentTime = System.currentTimeMillis()
        val createTime = sharedPrefs.getLong(INSTALLATION_ID_CREATE_TIME_KEY, 0L)
        val millisInDay = 24 * 60 * 60 * 1000
        // Day numbers count whole days since the epoch in UTC, so an id made at 23:59 and read at
        // 00:01 is replaced; a missing create time reads as 0, which is day 0.
        val currentDay = currentTime / millisInDay
        val createDay = createTime / millisInDay
        var installationId = sharedPrefs.getString(INSTALLATION_ID_KEY, null)

        // Only a later day triggers renewal, so if the clock moves backwards the stored id is
        // kept.
        if (installationId == null || currentDay > createDay) {
            installationId = UUID.randomUUID().toString()
            with(sharedPrefs.edit()) {
                putString(INSTALLATION_ID_KEY, installationId)
                putLong(INSTALLATION_ID_CREATE_TIME_KEY, currentTime)
                apply()
            }
        }

        return installationId
    }
}
