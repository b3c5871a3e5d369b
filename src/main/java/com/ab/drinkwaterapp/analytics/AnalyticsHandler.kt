/*
 * Fans analytics events out to a list of SDK wrappers, choosing which wrappers receive each event
 * from the AnalyticsLogSource values the caller passes. The list is built at construction with
 * AppsFlyer, Firebase and a queueing GameAnalyticsImpl. init() runs each wrapper's parameterless
 * init, which for GameAnalyticsImpl is empty, so that SDK only starts when enableGameAnalytics
 * gets an Activity.
 */
package com.ab.drinkwaterapp.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.ab.drinkwaterapp.utils.logger.Log
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsHandler @Inject constructor(
    private val context: Context,
) {

    /**
     * The list order is the order in which each event reaches the SDKs. The GameAnalyticsImpl is
     * created with queueing on, so its events logged before enableGameAnalytics are kept and
     * replayed.
     */
    private val analytics = mutableListOf<IAnalyticsHandler>(
        AppsFlyer(context),
        Firebase(context),
        GameAnalyticsImpl(true)
    )

    /**
     * Initialize GameAnalytics with activity
     */
    fun enableGameAnalytics(activity: Activity) {
        // Starts the listed GameAnalyticsImpl, which also flushes its queue. init(activity)
        // returns Unit, so the elvis branch runs only when the list holds no GameAnalyticsImpl.
        analytics.filterIsInstance(GameAnalyticsImpl::class.java)
            .firstOrNull()?.init(activity) ?: analytics
            .add(
                GameAnalyticsImpl(
                    false,
                ).also { it.init() },
            )
    }

    fun init() {
        analytics.forEach { it.init() }
    }

    fun log(event: String, vararg sources: AnalyticsLogSource) {
        // Each source is handled separately, so the same kind passed twice logs twice. For
        // example, log(DRINK, Firebase(b), AppsFlyer(m)) sends b to Firebase and m to AppsFlyer,
        // while GameAnalytics gets nothing.
        sources.forEach { source ->
            when (source) {
                is AnalyticsLogSource.Firebase -> log(
                    analyticsImpl = analytics.filter { it.source is AnalyticsLogSource.Firebase },
                    event = event,
                    extrasBundle = source.extras,
                    extrasMap = null,
                )

                is AnalyticsLogSource.AppsFlyer -> {
                    log(
                        analyticsImpl = analytics.filter { it.source is AnalyticsLogSource.AppsFlyer },
                        event = event,
                        extrasBundle = null,
                        extrasMap = source.extras,
                    )
                }

                is AnalyticsLogSource.GameAnalytics -> {
                    log(
                        analyticsImpl = analytics.filter { it.source is AnalyticsLogSource.GameAnalytics },
                        event = event,
                        extrasBundle = null,
                        extrasMap = null,
                    )
                }

                is AnalyticsLogSource.All -> log(
                    analyticsImpl = analytics,
                    event = event,
                    extrasBundle = source.extrasBundle,
                    extrasMap = source.extrasMap
                )

                else -> Log.w("Unexpected analytics log source = $source. Event = $event")
            }
        }
    }

    private fun log(
        analyticsImpl: List<IAnalyticsHandler>,
        event: String,
        extrasBundle: Bundle?,
        extrasMap: HashMap<String, Any>?,
    ) {
        analyticsImpl.forEach {
            it.log(event = event, extrasBundle = extrasBundle, extrasMap = extrasMap)
        }
    }
}
