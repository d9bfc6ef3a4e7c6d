/*
 * Bundles an int and two untyped captured values so one class can serve as an ad-result listener,
 * an activity-result callback and a synchronization critical section. Each entry point casts first
 * and second to the types it expects, so an instance built for one role throws ClassCastException
 * if invoked through another. The ad path hides the container on a missing or unfilled result, and
 * otherwise shows it, broadcasts a stat tagged with number and swaps in the ad view.
 */
package com.calldorado.ui.news.bottomsheet

import android.util.Pair
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultCallback

import com.calldorado.ad.AdResultSet
import com.calldorado.stats.StatsReceiver
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import kotlin.jvm.internal.Ref

import unnamed.AdResultListener
import unnamed.Logger2

/**
 * Shared callback holding a number and two captured objects; each implemented
 * callback reads them as the types it was created with.
 */
class ResultCallback(
    @JvmField val number: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : AdResultListener, ActivityResultCallback<Any?>, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Reorders its arguments so the callback manager lands in first and the object reference in
     * second, which is the layout onActivityResult casts against.
     */
    constructor(callbackManager: CallbackManager, number: Int, second: Ref.ObjectRef<*>) :
            this(number, callbackManager, second)

    override fun onActivityResult(result: Any?) {
        val callbackManager = first as CallbackManager
        val objectRef = second as Ref.ObjectRef<*>
        val pair = result as Pair<*, *>
        DialogPresenter.a(callbackManager, number, objectRef, pair)
    }

    override fun execute(): Any? {
        val uploader = first as Uploader
        val context = second as TransportContext
        // Forwards number plus one, so an instance built with 2 passes 3.
        val nextAttempt = number + 1
        uploader.d.a(context, nextAttempt)
        return null
    }

    override fun onAdResult(adResultSet: AdResultSet?) {
        val layout = first as NewsItemLayout
        val adContainerHell = second as LinearLayout
        // Both early exits hide the container, so an earlier ad never stays visible after a failed
        // load.
        if (adResultSet == null) {
            Logger2.log(
                "NewsItemLayout",
                "adResultSet is null..returning"
            )
            adContainerHell.visibility = View.GONE
            return
        }
        if (!adResultSet.hasFill) {
            Logger2.log(
                "NewsItemLayout",
                "adResultSet does not have a fill..returning"
            )
            adContainerHell.visibility = View.GONE
            return
        }
        Logger2.log("NewsItemLayout", "loadAd: $number")
        adContainerHell.visibility = View.VISIBLE

        // The stat name ends in number, so number 4 yields live_news_card_ad_loaded_expand_4.
        StatsReceiver.broadcastStats(layout.context, "live_news_card_ad_loaded_expand_" + number, null)

        // Clearing first keeps exactly one ad view in the container when results arrive repeatedly
        // for the same layout.
        adContainerHell.removeAllViews()
        val view = adResultSet.view
        adContainerHell.addView(
            view.getAdView()
        )
    }

}
