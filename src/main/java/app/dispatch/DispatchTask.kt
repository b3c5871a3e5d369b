/*
 * DispatchTask packs a receiver, one argument and an integer selector into a single Runnable, so
 * many different deferred calls can share one class. run() casts target and value to whatever the
 * branch chosen by flag expects, then invokes it. The casts are unchecked until run time, so a
 * flag paired with the wrong object types fails there with ClassCastException. Most branches
 * simply forward the pair to a static helper, while a few hold their own logic: notifying table
 * observers, a one-time provider handoff, completing a future, and a high-priority upload that
 * releases a latch.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.WindowInsets

import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.o3_2
import com.chartboost.sdk.impl.t0_2
import com.chartboost.sdk.impl.w4_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.af
import com.inmobi.media.aj
import com.inmobi.media.`as`
import com.inmobi.media.au
import com.inmobi.media.av
import com.inmobi.media.cx
import com.inmobi.media.ii
import com.inmobi.media.jk
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener

import components.EmptyProvider
import components.OptionalProvider

import concurrent.FutureTasks

import crashlytics.ReportQueue

import inject.Deferred
import inject.Provider

import intents.IntentHandler

import java.util.concurrent.CountDownLatch

import room.MultiInstanceClient

import runtime.TransportImpl
import runtime.TransportRuntime

import transport.Priority

/**
 * Runnable that performs one of several deferred callbacks, selected by [flag].
 */
class DispatchTask(val target: Any?, val value: Any?, val flag: Int) : Runnable {

    /**
     * Exceptions from any branch propagate to the caller of run(), except those thrown by the task
     * in branch 9, which go to its completer.
     */
    override fun run() {
        // For example, flag 11 with an Intent value calls handleIntent on the target; any flag
        // outside 0 to 24, including negative ones, reaches the final else branch.
        when (flag) {
            0 -> {
                (target as Resources.FontCallback).onFontRetrieved(value as Typeface?)
            }
            1 -> {
                val client = target as MultiInstanceClient
                // The cast to Array<String> is unchecked at run time, so element types are not
                // verified here.
                val tables = value as Array<String>
                val tracker = client.invalidationTracker
                // Iteration holds the map's monitor, which excludes any other code that locks the
                // same map to add or remove observers.
                synchronized(tracker.observerMap) {
                    for ((observer, wrapper) in tracker.observerMap) {
                        // Observers of the client itself are skipped.
                        if (observer !is MultiInstanceClient.RemoteObserver) {
                            // The same table array is passed unchanged to every wrapper that is
                            // not a remote observer.
                            wrapper.notifyByTableNames(tables)
                        }
                    }
                }
            }
            2 -> {
                // Flags 2 through 7 only cast the pair and pass target first, value second, to a
                // static helper.
                com.applovin.exoplayer2.b.g_2.a_2.d(
                    target as com.applovin.exoplayer2.b.g_2.a_2?,
                    value as Exception?
                )
            }
            3 -> {
                com.applovin.exoplayer2.d.g_2.a_2.c(
                    target as com.applovin.exoplayer2.d.g_2.a_2?,
                    value as com.applovin.exoplayer2.d.g_2?
                )
            }
            4 -> {
                com.applovin.exoplayer2.m.n_2.a_2.e(
                    target as com.applovin.exoplayer2.m.n_2.a_2?,
                    value as com.applovin.exoplayer2.c.e_2?
                )
            }

            5 -> {
                o3_2.a(target as InterstitialCallback?, value as Interstitial?)
            }
            6 -> {
                t0_2.c(target as BannerCallback?, value as Banner?)
            }
            7 -> {
                w4_2.b(target as RewardedCallback?, value as Rewarded?)
            }

            8 -> {
                val optionalProvider = target as OptionalProvider<Any?>
                val provider = value as Provider<Any?>?
                if (optionalProvider.delegate !== EmptyProvider.INSTANCE) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler, clearing it and installing the delegate happen under
                // one lock, so code synchronizing on the same provider never sees only part of the
                // change.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    pending
                }
                // The handler runs after the lock is released, so its code does not execute while
                // holding the provider's monitor.
                handler.handle(provider)
            }
            9 -> {
                val task = target as Runnable
                val completer = value as FutureTasks.Completer
                try {
                    // The completer gets null on success or the caught Exception; an Error or
                    // other non-Exception Throwable escapes and leaves it unset.
                    task.run()
                    (completer as FutureTasks.CompleterImpl).set(null)
                } catch (e: Exception) {
                    (completer as FutureTasks.CompleterImpl).setException(e)
                }
            }
            10 -> {
                val queue = target as ReportQueue
                val latch = value as CountDownLatch
                val transport = queue.transport
                val priority = Priority.HIGHEST
                if (transport !is TransportImpl<*>) {
                    // This throw happens before countDown, so the latch is not released in this
                    // case.
                    throw IllegalArgumentException("Expected instance of TransportImpl.")
                }
                // A copy of the transport context with HIGHEST priority is built; the queue's own
                // transport context is left as is.
                val context = transport.transportContext.withPriority(priority)
                TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                // A thread waiting on the latch resumes only after logAndUpdateState returns.
                latch.countDown()
            }
            11 -> {
                (target as IntentHandler).handleIntent(value as Intent?)
            }
            12 -> {
                // Flags 12 through 24 and the else branch only cast the pair and call a static
                // helper with it.
                af.o(target as af?, value as ii?)
            }
            13 -> {
                af.p(target as af?, value as com.inmobi.media.q_2?)
            }
            14 -> {
                // Here the Context comes from target and the af instance from value, reversing the
                // usual order.
                af.q(target as Context?, value as af?)
            }
            15 -> {
                aj.x(target as aj?, value as AdMetaInfo?)
            }
            16 -> {
                `as`.z(target as `as`?, value as AdMetaInfo?)
            }
            17 -> {
                au.c(target as au?, value)
            }
            18 -> {
                av.q(target as av?, value as ii?)
            }
            19 -> {
                av.p(target as av?, value as InMobiAdRequestStatus?)
            }
            20 -> {
                av.u(target as av?, value as String?)
            }
            21 -> {
                av.o(target as av?, value as ByteArray?)
            }
            22 -> {
                cx.d(target as cx?, value as String?)
            }
            23 -> {
                // target must be WindowInsets and value a Context for this branch.
                jk.b(target as WindowInsets?, value as Context?)
            }
            24 -> {
                com.inmobi.media.q_2.i(target as com.inmobi.media.q_2?, value as String?)
            }
            else -> {
                InMobiSdk.d(target as SdkInitializationListener?, value as String?)
            }
        }
    }
}
