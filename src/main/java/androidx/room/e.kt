/*
 * Packs many deferred calls into a single Runnable. The constructor captures a target, two
 * arguments and an integer kind, and run() casts them by kind and invokes the matching helper or
 * inline logic. Most branches forward straight to another class's method, so the argument order is
 * set by that method rather than by the field names, and several branches pass secondArg before
 * firstArg. Three branches carry their own logic: finishing a worker in the Processor, applying a
 * work request update into a future, and binding a news item to its card. The runnable itself
 * holds only its four immutable fields.
 */
package androidx.room

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.work.Logger
import androidx.work.WorkRequest
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFi1gSDK
import com.appsflyer.internal.AFj1vSDK
import com.calldorado.blocking.i
import com.calldorado.ui.news.NewsCardLayout
import com.calldorado.ui.news.data.NewsItemKotlin
import com.obrazo.sdk.workers.TrackingManager
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.`e$a`
import com.microsoft.clarity.a.`e$b`
import com.microsoft.clarity.f.l
import com.microsoft.clarity.f.p
import com.onesignal.core.internal.application.impl.ApplicationService
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.util.ImageLoader

import io.appmetrica.analytics.impl.A0
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.functions.Function1

import unnamed.ImageLoadUtil

/**
 * Runnable shared by several call sites; [kind] selects which captured call is run.
 */
class e(@JvmField val target: Any?, @JvmField val firstArg: Any?, @JvmField val kind: Int, @JvmField val secondArg: Any?) : Runnable {
    /**
     * Accepts a String first argument, only widens it to Any? and delegates, so it behaves exactly
     * like the primary constructor.
     */
    constructor(target: Any?, firstArg: String?, kind: Int, secondArg: Any?) : this(target, firstArg as Any?, kind, secondArg)

    /**
     * Fixes kind to 25, so run() later calls ImageLoader.a with the string and the loader put back
     * into that method's parameter order.
     */
    constructor(firstArg: String?, target: ImageLoader?, adapter: Function1<*, *>?) : this(target, firstArg, 25, adapter)

    /**
     * A kind outside 0 to 25 is not rejected. It falls into the last branch, where the casts may
     * throw ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                QueryInterceptorDatabase.d(target as QueryInterceptorDatabase?, firstArg as String?, secondArg as Array<Any?>?)
                return
            }
            1 -> {
                QueryInterceptorDatabase.e(target as QueryInterceptorDatabase?, firstArg as String?, secondArg as List<*>?)
                return
            }
            2 -> {
                val processor = target as Processor
                val resultFuture = firstArg as ListenableFuture<Boolean>
                val job = secondArg as WorkerWrapper
                val tag = Processor.l
                // Starts as true, so an interrupted or failed future still reports the work as
                // needing a reschedule. Both exceptions are swallowed so that the value stays
                // true.
                var needsReschedule = true
                try {
                    // get() blocks the running thread until the worker's result future finishes.
                    needsReschedule = resultFuture.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }

                // The lookup, the conditional c(jobId) call and the listener notifications all run
                // under processor.k. Other code that takes the same lock therefore never sees them
                // half done.
                synchronized(processor.k) {
                    // genId carries the work spec id together with its generation. Only the id is
                    // used for the lookup, while listeners receive the full genId.
                    val genId = job.f.generationalId()
                    val jobId = genId.workSpecId
                    val current = processor.e(jobId)
                    // Uses reference equality: c(jobId) is called only when e(jobId) returns this
                    // very wrapper. A different wrapper stored under the same id does not trigger
                    // it.
                    if (current === job) {
                        processor.c(jobId)
                    }
                    Logger.e().a(
                        Processor.l,
                        "${processor::class.java.simpleName} $jobId executed; reschedule = $needsReschedule"
                    )
                    // Every listener in j receives the generational id and the reschedule flag, in
                    // the collection's iteration order.
                    val it = processor.j.iterator()
                    while (it.hasNext()) {
                        val listener = it.next() as ExecutionListener
                        listener.c(genId, needsReschedule)
                    }
                    return
                }
            }
            3 -> {
                val future = target as SettableFuture<Any?>
                val workManager = firstArg as WorkManagerImpl
                val request = secondArg as WorkRequest
                // A cancelled future is left untouched. Otherwise the update result is set, or any
                // Throwable thrown by WorkerUpdater.a is set as the failure, so a waiter is not
                // left hanging by an exception here.
                if (!future.isCancelled) {
                    try {
                        future.h(
                            WorkerUpdater.a(
                                workManager.f,
                                workManager.c,
                                workManager.b,
                                workManager.e,
                                request.getWorkSpec(),
                                request.getTags()
                            )
                        )
                    } catch (e: Throwable) {
                        future.i(e)
                    }
                }
                return
            }
            4 -> {
                com.applovin.impl.adview.a_2.m(target as com.applovin.impl.adview.a_2?, firstArg as String?, secondArg as String?)
                return
            }
            5 -> {
                com.applovin.impl.sdk.network.b.e(
                    target as com.applovin.impl.sdk.network.b?,
                    firstArg as com.applovin.impl.sdk.network.d?,
                    secondArg as AppLovinPostbackListener?
                )
                return
            }
            6 -> {
                AFb1tSDK.a(target as AFb1tSDK?, firstArg as Context?, secondArg as Intent?)
                return
            }
            7 -> {
                // Mind the order: secondArg is passed as the Throwable before firstArg as the
                // String.
                AFd1dSDK.d(target as AFd1dSDK?, secondArg as Throwable?, firstArg as String?)
                return
            }
            8 -> {
                AFj1vSDK.a(target as AFj1vSDK?, firstArg as AFi1gSDK?, secondArg as Runnable?)
                return
            }
            9 -> {
                // A null news item hides the whole card and passes b to the optional callback n. A
                // non-null item fills the text views, timestamp, source label and image, then
                // makes q visible.
                val layout = target as NewsCardLayout
                val newsItem = secondArg as NewsItemKotlin?
                val titleText = firstArg as String?
                if (newsItem != null) {
                    layout.c.findViewById<View>(2131362225).visibility = 8
                    layout.o = newsItem
                    val firstText = newsItem.a
                    // When m is set, the captured title goes into d and the item's a goes into f.
                    // Otherwise d gets a and f gets b, and the captured title is not shown.
                    if (layout.m) {
                        layout.d.text = titleText
                        layout.f.text = firstText
                    } else {
                        layout.d.text = firstText
                        layout.f.text = newsItem.b
                    }
                    var timeText = newsItem.f
                    // If parsing or formatting the timestamp throws, the raw f string is shown
                    // unchanged.
                    try {
                        timeText = ImageLoadUtil.formatTimeAgo(ImageLoadUtil.parseTimestamp(timeText), layout.l)
                    } catch (e: Exception) {
                    }
                    layout.h.text = timeText
                    layout.i.text = newsItem.j.a
                    // The click listener is built with kind 8 and captures this layout and this
                    // item.
                    layout.i.setOnClickListener(i(8, layout, newsItem))
                    ImageLoadUtil.loadImage(
                        layout.l,
                        newsItem.e,
                        layout.g,
                        layout.p,
                        newsItem.k
                    )
                    layout.q.visibility = View.VISIBLE
                } else {
                    val s = NewsCardLayout.s
                    layout.visibility = View.GONE
                    val callback = layout.n
                    // If n is null, the card is still hidden but no one is notified.
                    callback?.a(layout.b)
                }
                return
            }
            10 -> {
                TrackingManager.a(target as Context?, firstArg as ScheduledExecutorService?, secondArg as Array<Int>?)
                return
            }
            11 -> {
                Task.Companion.f(
                    target as CancellationToken?,
                    firstArg as TaskCompletionSource<Any?>?,
                    secondArg as Callable<Any?>?
                )
                return
            }
            12 -> {
                CustomTabLoginMethodHandler.a(target as CustomTabLoginMethodHandler?, firstArg as LoginClient.Request?, secondArg as Bundle?)
                return
            }
            13 -> {
                NativeAppLoginMethodHandler.a(target as NativeAppLoginMethodHandler?, firstArg as LoginClient.Request?, secondArg as Bundle?)
                return
            }
            14 -> {
                Utils.e(
                    target as Callable<Any?>?,
                    firstArg as Executor?,
                    secondArg as com.google.android.gms.tasks.TaskCompletionSource<Any?>?
                )
                return
            }
            15 -> {
                ConfigGetParameterHandler.a(target as BiConsumer<*, *>?, firstArg as String?, secondArg as ConfigContainer?)
                return
            }
            16 -> {
                val context = target as Application
                val config = firstArg as ClarityConfig
                val lifecycleObserver = secondArg as com.microsoft.clarity.g.c
                val clarityState: l = com.microsoft.clarity.a.e.a
                com.microsoft.clarity.n.d.a(`e$a`(context, config, lifecycleObserver), `e$b`.f, null, 10)
                return
            }
            17 -> {
                val sender = target as p
                val name = firstArg as String
                val data = secondArg as ByteArray
                // The project id is placed before a fixed literal and the name is appended after
                // it. That string and the unchanged byte array are then passed to b.a.
                val pingId = sender.a.getProjectId() + "/*clarity-playback-token-placeholder*/0/" + name
                sender.b.a(pingId, data)
                return
            }
            18 -> {
                // target and secondArg are both cast to ApplicationService, with the Runnable from
                // firstArg passed between them.
                ApplicationService.b(target as ApplicationService?, firstArg as Runnable?, secondArg as ApplicationService?)
                return
            }
            19 -> {
                AssetDownloader.a(target as AssetDownloader?, firstArg as DownloadRequest?, secondArg as AssetDownloadListener?)
                return
            }
            20 -> {
                `DefaultAdLoader$fetchAdMetadata$1`.a(target as DefaultAdLoader?, firstArg as Placement?, secondArg as Response?)
                return
            }
            21 -> {
                // Uses the same helper class as kind 20, but for a Throwable: firstArg is the
                // Throwable and secondArg the Placement, the reverse of kind 20's positions.
                `DefaultAdLoader$fetchAdMetadata$1`.b(target as DefaultAdLoader?, firstArg as Throwable?, secondArg as Placement?)
                return
            }
            22 -> {
                `MraidJsLoader$downloadJs$1$2`.a(
                    target as AssetDownloadListener.DownloadError?,
                    firstArg as DownloadRequest?,
                    secondArg as File?
                )
                return
            }
            23 -> {
                // For this kind, all three fields must be File or null.
                `MraidJsLoader$downloadJs$1$2`.b(target as File?, firstArg as File?, secondArg as File?)
                return
            }
            24 -> {
                TpatSender.a(target as TpatSender?, firstArg as String?, secondArg as String?)
                return
            }
            25 -> {
                // This is the only branch that does not pass target first. The string from
                // firstArg leads, matching the three-argument constructor.
                ImageLoader.a(firstArg as String?, target as ImageLoader?, secondArg as Function1<*, *>?)
                return
            }
            else -> {
                // Catch-all: any unlisted kind, including negative ones, lands here and passes
                // secondArg before firstArg.
                A0.a(target as A0?, secondArg as PluginErrorDetails?, firstArg as String?)
                return
            }
        }
    }
}
