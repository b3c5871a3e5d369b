/*
 * Packs one three-argument static call into a Runnable: id picks which call run() makes, and
 * target, first and second are cast to that call's parameter types before being passed on.
 */
package app.db

import android.content.Context
import android.content.Intent
import com.appsflyer.internal.AFa1dSDK
import com.chartboost.sdk.impl.h0_2
import com.inmobi.media.cx
import com.inmobi.media.kz
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import common.TimeProvider
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import sqlite.Query

/**
 * Each id expects its own argument types, so an object of the wrong type throws ClassCastException
 * at the cast in run(). Casts are to nullable types, so null arguments pass the casts.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int
) : Runnable {

    override fun run() {
        // Ids 0 to 5 have their own branches; every other id, negatives included, falls to the
        // else branch.
        when (id) {
            0 -> {
                // Branch 0 checks target first, then casts first to Query and second to
                // QueryInterceptorProgram.
                TimeProvider.checkNotNull(target)
                first as Query?
                second as QueryInterceptorProgram?
                // The enclosing instance is always null here, so this branch always fails.
                Intrinsics.checkNotNullParameter(null, "this\$0")
                throw NullPointerException()
            }
            1 -> {
                com.applovin.exoplayer2.b.g_2.a_2.f(
                    target as com.applovin.exoplayer2.b.g_2.a_2?,
                    first as com.applovin.exoplayer2.v_2?,
                    second as com.applovin.exoplayer2.c.h_2?
                )
            }
            2 -> {
                com.applovin.exoplayer2.m.n_2.a_2.c(
                    target as com.applovin.exoplayer2.m.n_2.a_2?,
                    first as com.applovin.exoplayer2.v_2?,
                    second as com.applovin.exoplayer2.c.h_2?
                )
            }
            3 -> {
                AFa1dSDK.d(target as AFa1dSDK?, first as Context?, second as Intent?)
            }
            4 -> {
                com.chartboost.sdk.impl.s_2.a(
                    target as com.chartboost.sdk.internal.Model.a_2?,
                    first as com.chartboost.sdk.impl.s_2?,
                    second as h0_2?
                )
            }
            5 -> {
                // Either string may be null here, because both casts are to nullable types.
                cx.q(target as cx?, first as String?, second as String?)
            }
            else -> {
                // An id that matches no branch ends up here, so its arguments are cast to these
                // types.
                kz.c(target as InMobiUnifiedIdInterface?, first as JSONObject?, second as Error?)
            }
        }
    }

}
