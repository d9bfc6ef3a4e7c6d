/*
 * Keeps a rolling time window of barometric readings and reports a robust mean of them. Readings
 * go into a concurrent list. getAverage first prunes entries older than the window, then sorts the
 * values still inside it, drops any more than 50% away from their median and averages the rest.
 */
package com.pelmelix.m2sdk.business.models

import co.touchlab.stately.collections.ConcurrentMutableList

import com.pelmelix.m2sdk.logger.M2SDKLogger

class BarometricAverage(private val durationMilli: Long = 5000L /* 5 seconds */) {
    private val valuesList = ConcurrentMutableList<BaroEntry>()
    private val loggerBaro = M2SDKLogger.getLogger("BAROMETRIC")

    /**
     * Keeps only entries stamped inside [now - durationMilli, now], so future-stamped entries,
     * which removeOldValues leaves in the list, are skipped here.
     */
    private fun getValues(values: ConcurrentMutableList<BaroEntry>): List<Float> {
        if (values.isEmpty()) {
            return listOf()
        }

        val currentTime = System.currentTimeMillis()
        val timeAgo = currentTime - durationMilli
        return values
            .filter {
                timeAgo <= it.timestamp && it.timestamp <= currentTime
            }
            .map {
                it.value
            }
    }

    private fun removeOldValues() {
        val currentTime = System.currentTimeMillis()
        val timeAgo = currentTime - durationMilli
        val beforeSize = valuesList.size
        valuesList.removeAll { baroEntry->
            baroEntry.timestamp < timeAgo
        }

        loggerBaro.d("BarometricAverage", "removeOldValues() beforeSize=$beforeSize afterSize=${valuesList.size}")
    }

    fun add(value: Float) {
        valuesList.add(BaroEntry(value, System.currentTimeMillis()))
    }

    /**
     * The caller's timestamp is kept as given, and an old one is pruned on the next getAverage.
     */
    fun add(baroEntry: BaroEntry) {
        valuesList.add(baroEntry)
    }

    fun getAverage(): Float? {
        removeOldValues()
        val values = getValues(valuesList).sorted()
        if (values.isNullOrEmpty()) {
            return null
        }

        // This Filter a list to remove values that are more X% off then median value
        loggerBaro.d("BarometricAverage", "getAverage() startSize=${values.size} before average=${values.average()}")

        // The list is sorted, so for [10, 12, 14, 40] this gives (12 + 14) / 2 = 13.
        val medianValue =
            if (values.size % 2 == 0)
                (values[values.size / 2 - 1] + values[values.size / 2]) / 2
            else
                values[values.size / 2]

        val range = 50.0 /* percentOff */ / 100

        // With median 13 the band is 6.5..19.5, so 40 is dropped and the result is (10 + 12 + 14)
        // / 3 = 12. A negative median puts minValue above maxValue, so no value passes and null is
        // returned.
        var minValue = medianValue * (1.0 - range)
        var maxValue = medianValue * (1.0 + range)

        val filteredResult = values.filter { value ->
            minValue <= value && value <= maxValue
        }

        if (filteredResult.isNullOrEmpty()) {
            loggerBaro.d("BarometricAverage","---- FilteredSize=0 no values after filtering")
            return null
        } else {
            loggerBaro.d("BarometricAverage","---- FilteredSize=${filteredResult.size} average=${filteredResult.average()}")

            return filteredResult.average().toFloat()
        }
    }
}
