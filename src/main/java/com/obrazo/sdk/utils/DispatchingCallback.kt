/*
 * Implements listener interfaces from Play services, Firebase, Vungle, AppMetrica, Dexter, OkHttp
 * and UMP in one class. Each method casts target to the type its entry point expects. Where
 * several call sites share a method, it switches on kind to pick the handler. A kind paired with
 * the wrong target fails at the cast, and any unlisted kind falls into the else branch of its
 * when. Methods without a when never read kind.
 */
package com.obrazo.sdk.utils

import android.app.usage.UsageStatsManager
import android.location.Location
import android.location.LocationManager
import android.util.Log
import android.view.View

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.ImpressionTracker
import com.vungle.ads.internal.platform.AndroidPlatform

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.F2
import io.appmetrica.analytics.impl.I5
import io.appmetrica.analytics.impl.e2
import io.appmetrica.analytics.location.impl.u

import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Shared callback whose behaviour is selected by [kind]; [target] holds the
 * captured object for that kind.
 */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : OnSuccessListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, PermissionRequestErrorListener,
    ImpressionTracker.ImpressionListener, FunctionWithThrowable<Any?, Any?>, ActivationBarrierCallback,
    EventListener.Factory, OnFailureListener {

    /**
     * Shared by Transformer and FunctionWithThrowable: 7 and 13 pick their handlers, and any other
     * kind goes to u.a with a LocationManager argument.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            7 -> EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
            13 -> F2.c(target as e2, o as UsageStatsManager)
            else -> u.a(target as u, o as LocationManager)
        }
    }

    /**
     * Ignores kind; target must be an EventListener, which is handed to Util.b together with the
     * call.
     */
    override fun create(call: Call): EventListener {
        return Util.b(target as EventListener, call)
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        val workInitializer = target as WorkInitializer
        // Passes 1 as the second argument for every TransportContext returned by
        // workInitializer.b.M(); an empty result leaves nothing to do.
        for (context in workInitializer.b.M() as Iterable<TransportContext>) {
            workInitializer.c.a(context, 1)
        }
        return null
    }

    /**
     * Kind 1 routes to the native component proxy; every other kind assumes target is a
     * CrashlyticsRemoteConfigListener.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            1 -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * A failed consent update is still reported as gathering complete, so the caller carries on;
     * the FormError is not passed along.
     */
    override fun onConsentInfoUpdateFailure(e: FormError?) {
        val listener = target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
        listener.onConsentGatheringComplete()
    }

    /**
     * Dexter errors are only logged, and the DexterError itself is left out of the message.
     */
    override fun onError(e: DexterError?) {
        Log.i("PermissionHandler", "onError: ")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        // Kinds 0 and 1 wrap the failure in a new Exception with e as its cause and hand it to the
        // stored lambda. Other kinds give the LocationCallback a null result, or do nothing when
        // target is null.
        when (kind) {
            0 -> {
                val function = target as (Exception) -> Unit
                Log.e("TgSdkMeasurementManager", "getLastKnownLocation: Failed to fetch last known location.", e)
                // If e.message is "timeout", the lambda receives "Failed to fetch last known
                // location: timeout"; a null message appears as "null".
                function.invoke(Exception("Failed to fetch last known location: ${e.message}", e))
            }
            1 -> {
                val function = target as (Exception) -> Unit
                Log.e("TgSdkMeasurementManager", "getCurrentLocation: Failed to fetch location.", e)
                function.invoke(Exception("Failed to fetch current location: ${e.message}", e))
            }
            else -> {
                // The cast is nullable, so a null target here is tolerated instead of throwing.
                val callback = target as LocationCallback?
                callback?.onLocationResult(null)
            }
        }
    }

    /**
     * 10 and 11 select the banner and native handlers; every other kind treats target as a
     * VungleBannerView.
     */
    override fun onImpression(view: View?) {
        when (kind) {
            10 -> BannerView.a(target as BannerView, view)
            11 -> NativeAd.c(target as NativeAd, view)
            else -> VungleBannerView.a(target as VungleBannerView, view)
        }
    }

    /**
     * Kind 0 needs a non-null Location, since casting null to Location throws; other kinds expect
     * an AppSetIdInfo.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> (target as TrackingHelper).handleLocation(o as Location)
            else -> AndroidPlatform.b(target as AndroidPlatform, o as AppSetIdInfo)
        }
    }

    /**
     * Ignores kind; target must be an I5.
     */
    override fun onWaitFinished() {
        I5.a(target as I5)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        // SuccessContinuation path, independent of kind: the success value must be a
        // ConfigContainer, and the result of ConfigFetchHandler.b is cast to Task.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        // Continuation path: 3 and 4 pick their handlers, and other kinds treat target as a Task
        // passed with the incoming task to FirebaseRemoteConfig.h.
        return when (kind) {
            3 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            4 -> Utils.c(target as CountDownLatch, task)
            else -> FirebaseRemoteConfig.h(target as Task<*>, task)
        }
    }
}
