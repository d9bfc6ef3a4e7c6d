/* Stand-in for the M2SDK's file logger (not served by any registry): only what its files call. It
 * writes to the Android log, one named logger per log file. */
package com.pelmelix.m2sdk.logger

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class M2SDKLogger private constructor(private val file: String) {
    fun d(tag: String, message: String) {
        Log.d(tag, "[$file] $message")
    }

    fun i(tag: String, message: String) {
        Log.i(tag, "[$file] $message")
    }

    companion object {
        private val loggers = ConcurrentHashMap<String, M2SDKLogger>()

        fun getLogger(file: String): M2SDKLogger = loggers.getOrPut(file) { M2SDKLogger(file) }
    }
}
