package com.mi.calendar.agenda.activity

import android.util.Log

/**
 * Error callback paired with MeasurementSuccessListener. Failures are logged, not rethrown or
 * retried.
 */
object MeasurementErrorListener : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Called when the measurement has not been completed successfully.
        // The passed exception describes the cause of the error.
        Log.e("Measurement", "Error: " + exception.localizedMessage)
    }
}
