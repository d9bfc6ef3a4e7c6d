/*
 * Provides one callback object that implements many unrelated single-method listener interfaces at
 * once. The constructor captures two opaque values, first and second, plus an integer kind. Each
 * override casts them to the types its caller expects and forwards them, so an instance is only
 * meaningful for the interface it was built for. Where one interface serves several call sites
 * (consent update, task continuation, critical section), kind picks the branch. A wrong pairing
 * shows up as a ClassCastException at the cast inside the override, not at construction.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.applovin.impl.tl
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AZo
import com.calldorado.configs.Configs
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.CampaignUtil
import com.calldorado.util.GenericCompletedListener
import com.calldorado.util.IntentUtil
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.mi.calendar.agenda.consento.ConsentDismissForwarder
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager

import java.io.File
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Deferred

import unnamed.AdvertisingIdTask
import unnamed.AppendHelper
import unnamed.Logger2
import unnamed.SprintTimer
import unnamed.TimerCheckListener

/**
 * Callback object shared by several call sites; [kind] selects the behaviour
 * for interfaces that are served for more than one purpose.
 */
class a_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, GenericCompletedListener, TimerCheckListener,
    CampaignUtil.ReferralListener, AdvertisingIdTask.AdIdListener, ViewIndexingTrigger.OnShakeListener,
    FileDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Expects first to be Configs and second an optional ReferralListener. A null info only logs a
     * message, and the referral check at the end still runs in both cases.
     */
    override fun onAdIdReceived(info: AdvertisingIdClient.Info?) {
        val cfg = first as Configs
        val referralListener = second as CampaignUtil.ReferralListener?
        val locker = CampaignUtil.a
        if (info != null) {
            // The id is stored in field p of the object returned by g() before p is handed to j,
            // so the log line below reads back that same cached value.
            val ac = cfg.g()
            ac.p = info.id
            ac.j("advertisingID", ac.p, true, false)
            // advertisingON is the inverse of the limit-ad-tracking flag: a user who limits
            // tracking stores false, and one who does not stores true.
            cfg.g().j("advertisingON", !info.isLimitAdTrackingEnabled(), true, true)
            Logger2.log("CampaignUtil", "getAdvertisingID = " + cfg.g().p)
            Logger2.log("CampaignUtil", "getAdvertisingON = " + cfg.g().a.getBoolean("advertisingON", false))
        } else {
            Logger2.log("CampaignUtil", "AdvertisingIdClient.Info = null")
        }
        AppendHelper.appendAndLog(StringBuilder("cfg.getGooglePlayReferral() = "), cfg.j().m0, "CampaignUtil")
        // The listener is notified only when the referral string m0 is non-empty. If m0 is null or
        // empty, the listener is never called, even when the advertising id was found.
        if (referralListener != null && !TextUtils.isEmpty(cfg.j().m0)) {
            val ignored = cfg.j().m0
            referralListener.b()
        }
    }

    /**
     * Argument order is fixed by AppLovinAdImpl.b: first and second go in as the two strings, and
     * the incoming value goes last as a tl.
     */
    override fun apply(input: Any?): Any? {
        return AppLovinAdImpl.b(first as String?, second as String?, input as tl?)
    }

    /**
     * Serves the referral callback. CampaignUtil.d runs with the captured context before the
     * organic listener's a() is called, so the two steps always happen in that order.
     */
    override fun b() {
        val organicListener = first as Calldorado.OrganicListener
        CampaignUtil.d(second as Context?)
        organicListener.a()
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.b(first as ModelManager.TaskHandler?, second as Model?, file)
    }

    /**
     * kind 13 continues into the consent form for the captured activity. Every other kind
     * immediately reports whether ads may be requested after the info update.
     */
    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            13 -> {
                val activity = first as Activity
                val ocgcl = second as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissForwarder(ocgcl))
                return
            }
            else -> {
                val consentManager = first as GoogleMobileAdsConsentManager
                val onAdsGrant = second as GoogleMobileAdsConsentManager.ConcentMangaerRequestAd
                Log.e("AdsConsent", "=====onConsentInfoUpdateSuccess======> ${consentManager.canRequestAds()}")
                // canRequestAds is read once for the log and again for the branch. The callback
                // receives exactly one of onSuccess or onFailure per update.
                if (consentManager.canRequestAds()) {
                    onAdsGrant.onSuccess()
                } else {
                    onAdsGrant.onFailure()
                }
                return
            }
        }
    }

    /**
     * Stores the supplied Calendar's millis as the latest report time before deciding whether to
     * report. When shouldSkip is true, only the timestamp changes, and no broadcast or stats event
     * is sent.
     */
    override fun c(shouldSkip: Boolean) {
        val context = first as Context
        val date = second as Calendar
        val sr = StatsReceiver.a
        val pb = CalldoradoApplication.r(context).a.j()
        pb.s = date.timeInMillis
        pb.r("latestDauReportedtimestamp", pb.s, true, false)
        if (!shouldSkip) {
            IntentUtil.f(context, "active_users_cdo", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, "active_users_reported_once_a_day", null)
            StatsReceiver.q(context, "ActiveUsers", null)
        }
    }

    /**
     * forceMoveToNext is not consulted; the decision uses only the captured AZo state. For
     * example, an Activity context with i=false and f=false posts a move to the UI thread. Either
     * flag set to true, or a context that is null or not an Activity, cancels the SprintTimer
     * instead.
     */
    override fun onTimerCheck(forceMoveToNext: Boolean?) {
        val timer = first as AZo
        val caller = second as SprintTimer
        val context = timer.c
        if (context != null && context is Activity) {
            AppendHelper.appendFlagAndLog(
                StringBuilder("SprintTimer: loadSuccessFull = ").append(timer.i).append(", isLastProfileInList = "),
                timer.f,
                "AZo"
            )
            if (!timer.i && !timer.f) {
                Logger2.trace("AZo", "SprintTimer: Moving to next!")
                context.runOnUiThread(androidx.compose.material.ripple.a_2(timer, 18))
            } else {
                Logger2.trace("AZo", "SprintTimer: last in list. Stopping timer")
                val cr = caller
                Logger2.trace("BSP", "cancelTimer")
                cr.cancel()
            }
        } else {
            val cr2 = caller
            Logger2.trace("BSP", "cancelTimer")
            cr2.cancel()
        }
    }

    override fun onShake() {
        CodelessManager.b(first as FetchedAppSettings?, second as String?)
    }

    /**
     * Bridges a coroutine Deferred to a future: the completer is settled from the Deferred's
     * completion handler. second is returned as the debug tag that CallbackToFutureAdapter
     * attaches to the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = first as Deferred<*>
        deferred.invokeOnCompletion(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, deferred))
        return second
    }

    /**
     * kind 10 and kind 11 both go to ConfigFetchHandler, with a Date or a Map as the extra value
     * respectively. Any other kind treats first as the realtime client and second as another Task.
     */
    override fun then(t: Task<Any?>): Any? {
        return when (kind) {
            10 -> {
                ConfigFetchHandler.d(first as ConfigFetchHandler?, second as Date?, t)
            }
            11 -> {
                ConfigFetchHandler.e(first as ConfigFetchHandler?, second as Map<*, *>?, t)
            }
            else -> {
                ConfigRealtimeHttpClient.a(first as ConfigRealtimeHttpClient?, second as Task<*>?, t)
            }
        }
    }

    /**
     * Runs as the body of the synchronization guard. kind 8 hands the captured event collection to
     * c.L. Any other kind records one dropped-event count per map entry.
     */
    override fun execute(): Any? {
        when (kind) {
            8 -> {
                val uploader = first as Uploader
                val events = second as Iterable<*>?
                uploader.c.L(events)
                return null
            }
            else -> {
                val uploader = first as Uploader
                val countMap = second as Map<*, *>
                for (entry in countMap.entries) {
                    // Each map value must be an Int and each key a String or null, or the cast
                    // throws midway through the loop. The count is widened to Long and recorded
                    // with reason INVALID_PAYLOD.
                    uploader.i.i((entry.value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, entry.key as String?)
                }
                return null
            }
        }
    }
}
