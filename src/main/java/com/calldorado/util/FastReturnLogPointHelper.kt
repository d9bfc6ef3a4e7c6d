/*
 * Times the gap between an ad click and the next evaluation, then sends stats events and log lines
 * that rank the click against three configured thresholds. onAdClicked must come first: it saves
 * the screen, the timestamp and a pending flag. evaluateClick uses up that flag, so each click is
 * judged at most once. The screen-specific event name comes from getAccidentalEventName and uses
 * the screen saved at click time, not the screen shown at evaluation.
 */
package com.calldorado.util

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.calldorado.configs.AdConfig
import com.calldorado.log.CalldoradoLog
import com.calldorado.stats.StatsReceiver

class FastReturnLogPointHelper(
    private val context: Context,
    adConfig: AdConfig
) {
    private val tag = "FastReturnLogPointHelper"

    /**
     * The three limits are read from AdConfig once, at construction, so later config changes do
     * not reach an existing instance.
     */
    val accidentalClickLimit = adConfig.accidentalClickThresholdMs
    val secondaryClickLimit = adConfig.secondaryAccidentalClickThresholdMs
    val primaryClickLimit = adConfig.primaryAccidentalClickThresholdMs

    /**
     * True from onAdClicked until the next evaluateClick; while false, evaluateClick does nothing.
     */
    var awaitingClick = false
    var clickTimeMillis = 0L
    private var currentScreen = CalldoradoApplication.ScreenState.AFTERCALL_SCREEN

    fun evaluateClick() {
        if (awaitingClick) {
            // Cleared before any stat is sent, so a second call without a new click sends nothing.
            awaitingClick = false
            val timeSinceClick = System.currentTimeMillis() - clickTimeMillis

            // The secondary tier covers elapsed times from primaryClickLimit + 1 up to, but not
            // including, secondaryClickLimit. With limits of 1000 and 2000, 1500 ms lands here,
            // 999 ms goes to the primary branch, and exactly 1000 ms matches neither and is logged
            // as non accidental.
            if (timeSinceClick < secondaryClickLimit && primaryClickLimit + 1 <= timeSinceClick) {
                StatsReceiver.sendStat(
                    context,
                    "aftercall_click_ad_accidental_${secondaryClickLimit}"
                )
                StatsReceiver.sendStat(
                    context,
                    "${getAccidentalEventName()}_${secondaryClickLimit}"
                )
                CalldoradoLog.log(
                    tag,
                    "accidental click within 2000ms and above 1000ms"
                )
            } else if (timeSinceClick < primaryClickLimit) {
                CalldoradoLog.log(tag, "accidental click within 1000ms")
                StatsReceiver.sendStat(context, "aftercall_click_ad_accidental_$primaryClickLimit")
                StatsReceiver.sendStat(
                    context,
                    "${getAccidentalEventName()}_${primaryClickLimit}"
                )
            } else {
                CalldoradoLog.log(tag, "non accidental click")
            }

            // This check is independent of the tiered one above, so a single click can send one
            // tiered pair and this general event too.
            if (timeSinceClick < accidentalClickLimit) {
                StatsReceiver.sendStat(context, "aftercall_click_add_accidental")
                CalldoradoLog.log(tag, "accidental click")
            } else {
                CalldoradoLog.log(tag, "non accidental click")
            }
        }
    }

    fun getAccidentalEventName(): String {
        // The when has no else, so it compiles only while it names every ScreenState value.
        return when (currentScreen) {
            CalldoradoApplication.ScreenState.NEWS_SCREEN_EXPANDED -> "aftercall_click_news_expanded_ad_accidental"
            CalldoradoApplication.ScreenState.WEATHER_SCREEN -> "aftercall_click_weather_ad_accidental"
            CalldoradoApplication.ScreenState.NEWS_SCREEN_DETAILED -> "aftercall_click_news_detailed_ad_accidental"
            CalldoradoApplication.ScreenState.AFTERCALL_SCREEN -> "aftercall_click_sticky_ad_accidental"
        }
    }

    fun onAdClicked(currentScreenState: CalldoradoApplication.ScreenState) {
        currentScreen = currentScreenState
        awaitingClick = true
        clickTimeMillis = System.currentTimeMillis()
    }
}
