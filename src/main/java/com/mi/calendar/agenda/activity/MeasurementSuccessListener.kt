package com.mi.calendar.agenda.activity

import android.util.Log

/**
 * Passed as the success callback of a measurement. It only logs the returned data.
 */
object MeasurementSuccessListener : (String) -> Unit {
    override fun invoke(data: String) {
        // Called when the measurement has completed successfully.
        Log.e("Measurement", "Success: " + data)
    }
}
