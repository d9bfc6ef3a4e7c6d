/*
 * Reads and writes one boolean flag in the private "splash" shared preferences, reached through a
 * lazily created shared instance.
 */
package com.example.mylibrary.calling.Common

import android.content.Context
import android.content.SharedPreferences

class PreferencesManager(context: Context) {
    /**
     * Both fields are reassigned by the getter and setter, which reopen the file from whatever
     * context they receive.
     */
    private var sharedPreferences: SharedPreferences = context.getSharedPreferences("splash", Context.MODE_PRIVATE)
    private var myEdit: SharedPreferences.Editor = sharedPreferences.edit()

    init {
        myEdit.apply()
    }

    companion object {
        @Volatile
        private var instance: PreferencesManager? = null
        @JvmStatic
        fun getInstance(context: Context): PreferencesManager {
            if (instance == null) {
                synchronized(this) {
                    instance = PreferencesManager(context)
                }
            }
            // Later calls return the stored instance and ignore the context argument.
            return instance!!
        }
    }

    fun getSplashLoading(context: Context): Boolean {
        // Defaults to false when the key has never been written.
        sharedPreferences = context.getSharedPreferences("splash", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("ISSPLASHAPPOPENLOADING", false)
    }
    fun setSplashAdLoading(context: Context, isCall: Boolean) {
        sharedPreferences = context.getSharedPreferences("splash", Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        myEdit.putBoolean("ISSPLASHAPPOPENLOADING", isCall)
        // apply saves asynchronously; later reads in the same process already see the new value.
        myEdit.apply()
    }
}
