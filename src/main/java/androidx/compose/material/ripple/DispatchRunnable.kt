/*
 * Runs one of many deferred actions on a single target object, chosen by an integer kind, so one
 * Runnable class can be posted for work across Compose, Fragment, Room, WorkManager, coroutine, ad
 * and analytics code. The constructor only stores the target and the kind. run() casts the target
 * to the type that kind expects, then mostly hands it to a static or instance method of that type.
 * Callers must pair each kind with a target of the matching type. Any kind outside 0 to 28 falls
 * to the CancellationTokenSource branch.
 */
package androidx.compose.material.ripple

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.ads.control.applovin.AppOpenMax
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.exoplayer2.ui.b
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.ThirdPartyLibraries
import com.calldorado.ad.AZo
import com.calldorado.c1o.sdk.framework.SDKFactory
import com.calldorado.c1o.sdk.framework.TUException
import com.calldorado.configs.Configs
import com.calldorado.h78
import com.calldorado.receivers.ForegroundService
import com.calldorado.stats.PeriodicDauTutelaWorker
import com.calldorado.ui.aftercall.card_views.CardCallerInfo
import com.calldorado.ui.shared_wic_aftercall.viewpager.WicAftercallViewPager
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource

import java.util.ArrayList

import kotlinx.coroutines.Job

import unnamed.Logger2

// Runs one of several deferred actions on the target, selected by kind.
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Nothing is checked at construction. A target of the wrong type, or a null target cast to a
     * non-null type, throws at the cast only when run() executes.
     */
    override fun run() {
        when (kind) {
            0 -> RippleHostView.a(target as RippleHostView)
            1 -> TextInputServiceAndroid.e(target as TextInputServiceAndroid)
            2 -> {
                val carousel = target as Carousel
                // The duration is set first, so whichever branch runs below uses the same E.
                carousel.s.setTransitionDuration(carousel.E)
                // Only the comparison of D with r picks the first argument of A. For example, D=1
                // and r=2 passes w, while D=2 and r=2 passes x.
                if (carousel.D < carousel.r) {
                    carousel.s.A(carousel.w, carousel.E)
                } else {
                    carousel.s.A(carousel.x, carousel.E)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                FragmentTransition.setViewVisibility(target as ArrayList<View>, 4)
            }
            4 -> Fragment.h(target as Fragment)
            5 -> InvalidationTracker.a(target as InvalidationTracker)
            6 -> CoroutineWorker.a(target as CoroutineWorker)
            7 -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)
            8 -> {
                val job = target as Job
                // A null cause cancels the job with the default CancellationException.
                job.cancel(null)
            }
            9 -> (target as MaxInterstitialAd).showAd()
            10 -> {
                target as AppOpenMax
                throw NullPointerException()
            }
            11 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            12 -> b.b(target as b)
            13 -> MessagingServiceImpl.b(target as AppLovinCommunicatorMessage)
            14 -> MaxNativeAdView.c(target as MaxNativeAdView)
            15 -> MaxAdPlacer.b(target as MaxAdPlacer)
            16 -> AdManager.e(target as AdManager)
            17 -> {
                val thirdPartyLibraries = target as ThirdPartyLibraries
                thirdPartyLibraries.b()
                val context: Context = thirdPartyLibraries.a
                // Consent comes from h78.m and is combined with D from the config below.
                val isAccepted = h78.m(context)
                val configs: Configs = thirdPartyLibraries.b
                // Both flags must be true; a false from either one keeps Tutela off.
                val conditionsAccepted = isAccepted && configs.a().D
                // Tutela stays off unless three conditions all hold: the stored tutelaEnabled flag
                // is true, both consent flags are true, and the app targets SDK 34 or lower.
                if (!configs.a().a.getBoolean("tutelaEnabled", false) || !conditionsAccepted || context.applicationContext.applicationInfo.targetSdkVersion > 34) {
                    Logger2.debug("ThirdPartyLibraries", "Tutela not initialized. Here are the conditions: isTutelaEnabled = " + configs.a().a.getBoolean("tutelaEnabled", false) + ", conditionsAccepted = " + conditionsAccepted + " ,targetSdk should be <= 30 your target sdk = " + context.applicationContext.applicationInfo.targetSdkVersion + " ,getCCPA = " + configs.a().D)
                    // Collection is actively stopped only when an SDK instance exists and
                    // ThirdPartyLibraries.c reports true for the context.
                    if (SDKFactory.getTheSDK() != null && ThirdPartyLibraries.c(context)) {
                        try {
                            // A TUException here is logged and swallowed, so execution still
                            // reaches the worker scheduling at the end.
                            SDKFactory.getTheSDK().stopDataCollection(context)
                        } catch (e: TUException) {
                            e.printStackTrace()
                            Logger2.info("ThirdPartyLibraries", "stop tutela error: " + e)
                        }
                        Logger2.debug("ThirdPartyLibraries", "Tutela is deactivated!")
                    }
                } else if (SDKFactory.getTheSDK() == null || ThirdPartyLibraries.c(context)) {
                    Logger2.info("ThirdPartyLibraries", "Tutela is running...")
                } else {
                    Logger2.info("ThirdPartyLibraries", "Current tutela State: " + ThirdPartyLibraries.d(context))
                    // The receiver c is registered before initialize is called, so it is already
                    // listening for these two actions when initialization begins.
                    val intentFilter = IntentFilter()
                    intentFilter.addAction("SdkDeploymentKeyBroadcast")
                    intentFilter.addAction("SdkDeploymentKeyStatusExtra")
                    SDKFactory.getTheSDK().registerReceiver(context.applicationContext, thirdPartyLibraries.c, intentFilter)
                    try {
                        // The SDK is initialized before startDataCollection is called. If either
                        // call throws, the exception is only logged.
                        SDKFactory.getTheSDK().initialize(context.applicationContext, "YOUR_TUTELA_DEPLOYMENT_KEY")
                        SDKFactory.getTheSDK().startDataCollection(context.applicationContext)
                        Logger2.info("ThirdPartyLibraries", "Tutela initialized and starts data collection!")
                    } catch (e2: Exception) {
                        Logger2.error("ThirdPartyLibraries", "Tutela error " + e2.message)
                    }
                }
                // Runs on every path through this branch that completes normally, whether Tutela
                // was stopped, left as is or started.
                PeriodicDauTutelaWorker.h78_4.h78(context.applicationContext)
            }
            18 -> {
                val aZo = target as AZo
                AZo.j
                aZo.d()
            }
            19 -> {
                val foregroundService = target as ForegroundService
                foregroundService.d.a(foregroundService.j)
            }
            20 -> CardCallerInfo.a(target as CardCallerInfo)
            21 -> {
                // The pager's d height is read at the moment this runs.
                val height = (target as WicAftercallViewPager).d.height
                // The height is written to a static field, so it is shared across every instance
                // that reads it.
                com.calldorado.ui.aftercall.fragments.h78.d = height
            }
            22 -> CardsViewPage.c(target as CardsViewPage)
            23 -> TrafficProfileMeasurer.a(target as TrafficProfileMeasurer)
            // The target here is a FlushReason rather than a queue, and it is passed as the
            // argument of a static call.
            24 -> AppEventQueue.e(target as FlushReason)
            // As with kind 24, the target is a plain Bundle given to a static method of
            // UserDataStore.
            25 -> UserDataStore.b(target as Bundle)
            // The target is a GraphRequest, handed to a static method of the transformer class.
            26 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            27 -> CodelessMatcher.a(target as CodelessMatcher)
            28 -> ViewObserver.a(target as ViewObserver)
            else -> CancellationTokenSource.a(target as CancellationTokenSource)
        }
    }
}
