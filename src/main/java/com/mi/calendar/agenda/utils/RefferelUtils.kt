/*
 * Stores and reads boolean flags in two private SharedPreferences files, "REFFEREL" and "ISUSA",
 * through companion functions, so the same key holds separate values in each file.
 */
package com.mi.calendar.agenda.utils

import android.content.Context
import android.content.SharedPreferences

class RefferelUtils(var context: Context) {

    companion object {

        /**
         * A null key is passed through to putBoolean unchanged; apply updates memory at once and
         * writes to disk in the background.
         */
        fun SavebooleanDataRefferel(context: Context, key:String ?= null, keyValue: Boolean) {
            val preferences: SharedPreferences =
                context.getSharedPreferences("REFFEREL", Context.MODE_PRIVATE) // 0 - for private mode
            val editor = preferences.edit()
            editor.putBoolean(key, keyValue)
            editor.apply()
        }

        fun SavebooleanDataUsa(context: Context, key:String ?= null, keyValue: Boolean) {
            val preferences: SharedPreferences =
                context.getSharedPreferences("ISUSA", Context.MODE_PRIVATE) // 0 - for private mode
            val editor = preferences.edit()
            editor.putBoolean(key, keyValue)
            editor.apply()
        }

        /**
         * Returns false both when the key was never saved and when it was saved as false.
         */
        fun GetbooleanDataRefferel( context:Context,keyName: String?): Boolean {
            val prefs = context.getSharedPreferences("REFFEREL", Context.MODE_PRIVATE)
            return prefs.getBoolean(keyName, false)
        }

        fun GetbooleanDataUsa( context:Context,keyName: String?): Boolean {
            val prefs = context.getSharedPreferences("ISUSA", Context.MODE_PRIVATE)
            return prefs.getBoolean(keyName, false)
        }

    }


}
