/*
 * Adapts many library callback interfaces onto one stored target c. Each callback casts c to the
 * type it expects and passes its arguments on, mostly to a static helper of that type, so one
 * class can serve in place of many small listener lambdas. Where one interface serves several
 * targets, the integer b_3 picks the cast and the helper, and any unmatched value falls to the
 * last branch. Both fields are fixed at construction, so each c must be paired with the b_3 and
 * callback it was built for; a mismatched target fails with ClassCastException on the first
 * callback. Only the content-commit callback holds real logic: it turns content an IME commits
 * into a ContentInfoCompat payload for the view's receive-content pipeline.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.PopupMenu
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController

import com.ads.control.admob.Admob
import com.ads.control.applovin.AppLovin
import com.ads.control.applovin.AppLovinCallback
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.android.volley.Response
import com.android.volley.VolleyError
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.tl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.ad.AdResultSet
import com.calldorado.blocking.AZo
import com.calldorado.blocking.BlockActivity
import com.calldorado.blocking.CountryPickerListener
import com.calldorado.data.Country
import com.calldorado.search.Search
import com.calldorado.stats.PeriodicDauTutelaWorker
import com.calldorado.stats.PeriodicDauUmlautWorker
import com.calldorado.ui.aftercall.fragments.AftercallFragment
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment
import com.calldorado.ui.debug_dialog_items.waterfall.SpinnerAdapter
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderViewPage
import com.calldorado.ui.views.WeatherCardLayout
import com.calldorado.ui.views.custom.DateTimePicker
import com.calldorado.util.StringUtil
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

import java.io.File

import unnamed.AdResultListener
import unnamed.BooleanResultCallback
import unnamed.Logger2

/** Forwards each callback to [c]; [b_3] tells which kind of target [c] is. */
class a_2(@JvmField val c: Any, @JvmField val b_3: Int) :
    InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, OnPaidEventListener,
    MaxAdRevenueListener, AppLovinSdk.SdkInitializationListener, Function<Any?, Any?>, CountryPickerListener,
    PopupMenu.OnMenuItemClickListener, Search.h78, BooleanResultCallback, WeatherCardLayout.WeatherCardListener,
    SpinnerAdapter.OnDeleteClickListener, AdResultListener, StringUtil.CalculateSunTimeFinished,
    DateTimePicker.OnDateChangeListener, Response.ErrorListener, FileDownloadTask.Callback,
    DaemonRequest.Callback, LoginClient.OnCompletedListener, ImageRequest.Callback, SynchronizationGuard.CriticalSection<Any?> {
    override fun a() {
        // The target must be an AftercallFragment, and the fragment itself is passed to r.
        AftercallFragment.r(this.c as AftercallFragment)
    }

    override fun apply(input: Any?): Any? {
        // The input is cast to the nullable tl?, so a null input passes the cast unchanged.
        return b.z(this.c as Function<*, *>, input as tl?)
    }

    override fun b(millis: Long) {
        ReminderViewPage.a(this.c as ReminderViewPage, millis)
    }

    override fun onBooleanResult(b: Boolean) {
        // A b_3 of 13 means c is a PeriodicDauTutelaWorker, and every other value means a
        // PeriodicDauUmlautWorker. In both cases b() runs only on a false result; a true result
        // does nothing.
        when (this.b_3) {
            13 -> {
                val periodicDauTutelaWorker: PeriodicDauTutelaWorker = this.c as PeriodicDauTutelaWorker

                if (!b) {
                    periodicDauTutelaWorker.b()
                }
                return
            }
            else -> {
                val periodicDauUmlautWorker: PeriodicDauUmlautWorker = this.c as PeriodicDauUmlautWorker

                if (!b) {
                    periodicDauUmlautWorker.b()
                }
                return
            }
        }
    }

    override fun d(position: Int) {
        AdFragment.t(this.c as AdFragment, position)
    }

    /**
     * The country goes to the c field of the AZo target, not to AZo itself.
     */
    override fun e(country: Country) {
        (this.c as AZo).c.e(country)
    }

    override fun execute(): Any? {
        // Runs inside a SynchronizationGuard critical section. A value of 27 calls g() on the
        // uploader's i field and yields null, 28 returns the ClientHealthMetricsStore's h()
        // result, and any other value returns EventStore.K().
        when (this.b_3) {
            27 -> {
                (this.c as Uploader).i.g()
                return null
            }
            28 -> return (this.c as ClientHealthMetricsStore).h()
            else -> return (this.c as EventStore).K()
        }
    }

    override fun onAdResult(set: AdResultSet?) {
        val linearLayout: ViewGroup = this.c as LinearLayout

        // Failures while building the debug layout are ignored
        try {
            // Kotlin's toString on a null set gives "null", so this line succeeds even for a null
            // result. The set!! on the next line then throws, the catch swallows it, and the
            // layout keeps its old views.
            val text = set.toString()
            val ad = set!!.b
            Logger2.log("AdFragment", "createBiddingTestLayout: $text, $ad, ${ad.uaY()}")
            // Old views are removed first so the layout holds only the newest ad view.
            linearLayout.removeAllViews()
            linearLayout.addView(ad.uaY())
        } catch (e: Exception) {
        }
    }

    override fun g(text: String?) {
        CardsViewPage.a(this.c as CardsViewPage, text)
    }

    /**
     * Returns true only when the view consumed the whole payload: performReceiveContent hands back
     * any part left unhandled, so null means nothing remained. A failed permission request returns
     * false before any payload is built.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view: View = this.c as View
        var extras: Bundle? = opts
        // Flag 1 asks for read permission on the content URI first
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.mImpl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfoParcel = inputContentInfo.mImpl.getInputContentInfo() as Parcelable
            // The caller's opts bundle is copied, not changed, before the info is added; with no
            // opts a fresh Bundle is used.
            extras = if (extras == null) Bundle() else Bundle(extras)
            // Receivers can read the platform InputContentInfo back from the extras under this
            // key.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoParcel)
        }
        val impl = inputContentInfo.mImpl
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, which marks the content as coming
        // from the keyboard.
        val payload = ContentInfoCompat.Builder(clip, 2)
        payload.setLinkUri(impl.getLinkUri())
        payload.setExtras(extras)
        return ViewCompat.performReceiveContent(view, payload.build()) == null
    }

    /**
     * The arguments are passed in reverse order, key first, to match the target's (String, Bundle)
     * signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(bundle: Bundle, key: String) {
        (this.c as Function2<String, Bundle, Any?>).invoke(key, bundle)
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        // A value of 4 logs an interstitial using the c field of the AppLovin target, and 6 logs
        // an interstitial with c itself as the Context. Any other value logs a native ad with c as
        // the Activity.
        when (this.b_3) {
            4 -> {
                AperoLogEventManager.d((this.c as AppLovin).c, ad, AdType.INTERSTITIAL)
                return
            }
            6 -> {
                AperoLogEventManager.d(this.c as Context, ad, AdType.INTERSTITIAL)
                return
            }
            else -> {
                AperoLogEventManager.d(this.c as Activity, ad, AdType.NATIVE)
                return
            }
        }
    }

    override fun onCancel() {
        (this.c as SpecialEffectsController.Operation).a()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(file: File) {
        // The whole list of task handlers receives the downloaded file in one call.
        ModelManager.TaskHandler.Companion.a(this.c as List<ModelManager.TaskHandler>, file)
    }

    override fun onCompleted(response: GraphResponse?) {
        // The values 22 and 23 select the choose and create dialogs, and any other value selects
        // the switch dialog. Each receives the possibly null Graph response.
        when (this.b_3) {
            22 -> {
                ContextChooseDialog.b(this.c as ContextChooseDialog, response)
                return
            }
            23 -> {
                ContextCreateDialog.b(this.c as ContextCreateDialog, response)
                return
            }
            else -> {
                ContextSwitchDialog.b(this.c as ContextSwitchDialog, response)
                return
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        val communicationWorker: CalldoradoCommunicationWorker =
            this.c as CalldoradoCommunicationWorker
        Logger2.log("CalldoradoCommunication", "Volley Error")
        Logger2.log("CalldoradoCommunication", error.toString())
        // The flag d is set before c() runs, so c() already sees it as true.
        communicationWorker.d = true
        communicationWorker.c()
    }

    override fun onMenuItemClick(item: MenuItem?) {
        BlockActivity.v(this.c as BlockActivity, item)
    }

    override fun onPaidEvent(value: AdValue) {
        (c as Admob).javaClass

        Log.d("AperoAdmob", "OnPaidEvent splash:" + value.valueMicros)
        throw NullPointerException()
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        // A value of 5 logs success and calls a() on the callback, dropping the configuration. Any
        // other value passes the configuration to AdManager.f.
        when (this.b_3) {
            5 -> {
                val appLovin: AppLovinCallback = this.c as AppLovinCallback
                Log.d("AppLovin", "init: applovin success")
                appLovin.a()
                return
            }
            else -> AdManager.f(this.c as AdManager, configuration)
        }
    }

    override fun onCompleted(response: ImageResponse?) {
        // The image response may be null and is passed on unchanged.
        ProfilePictureView.a(this.c as ProfilePictureView, response)
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.q(this.c as LoginFragment, result)
    }
}
