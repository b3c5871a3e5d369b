/*
 * Defines the event names used across analytics, plus a GameAnalytics wrapper that cannot send
 * until it is started with an Activity. The interface init() is empty. init(activity) initialises
 * the platform and the SDK, sets isInitialized, then replays queued events. Before that, log()
 * either queues the event name when saveLogsBeforeInit is true or drops it with an error log. Only
 * names are queued, so extras passed before initialisation are lost.
 */
package com.ab.drinkwaterapp.analytics

import android.app.Activity
import android.os.Bundle
import com.ab.drinkwaterapp.utils.logger.Log
import com.gameanalytics.sdk.GAPlatform
import com.gameanalytics.sdk.GameAnalytics
import java.util.LinkedList
import java.util.Queue

internal const val AD_SHOW_NOT_ALLOWED = "ad_show_not_allowed"

internal const val APP_OPEN_START_LOAD = "app_open_start_load"
internal const val APP_OPEN_SUCCESS_LOADED = "app_open_success_loaded"
internal const val APP_OPEN_LOADING_FAILED = "app_open_loading_failed"
internal const val APP_OPEN_SUCCESS_SHOW = "app_open_success_show"
internal const val APP_OPEN_FAIL_SHOW = "app_open_fail_show"

internal const val INTERSTITIAL_START_LOAD = "interstitial_start_load"
internal const val INTERSTITIAL_SUCCESS_LOADED = "interstitial_success_loaded"
internal const val INTERSTITIAL_LOADING_FAILED = "interstitial_loading_failed"
internal const val INTERSTITIAL_SUCCESS_SHOW = "interstitial_success_show"
internal const val INTERSTITIAL_FAIL_SHOW = "interstitial_fail_show"

internal const val ALERT_INIT_TIMER = "alert_init"
internal const val ALERT_CANCEL_TIMER = "alert_cancel"
internal const val ALERT_SWITCH_ON = "alert_on"
internal const val ALERT_SWITCH_OFF = "alert_off"
internal const val ALERT_SNOOZE_BY_USER = "alert_snooze"
internal const val ALERT_RECEIVE_AND_SHOW = "alert_receive_show"
internal const val ALERT_RECEIVE_AND_SKIP = "alert_receive_skip"

internal const val DRINK = "drink"
internal const val DRINK_NORM_REACH = "drink_target_complete"

class GameAnalyticsImpl(private val saveLogsBeforeInit: Boolean) : IAnalyticsHandler {
    override fun init() {}

    fun init(activity: Activity) {
        Log.i("Init ${GameAnalyticsImpl::class.simpleName}")
        GameAnalytics.setEnabledInfoLog(true)
        GAPlatform.initialize(activity)
        GameAnalytics.initialize(GAME_KEY, SECRET_KEY)
        // This must be set before the replay; otherwise each replayed event would go back into the
        // queue instead of reaching the SDK.
        isInitialized = true
        // Send the events that were queued before initialization
        if (queue.size > 0) processLogQueue()
    }

    override fun log(event: String, extrasBundle: Bundle?, extrasMap: HashMap<String, Any>?) {
        if (!isInitialized) {
            if (saveLogsBeforeInit) {
                Log.i("Analytics is not initialized before. Add log to be send after init. Log queue = ${queue.size}")
                // For example, with DRINK and ALERT_ON queued, a later init(activity) sends DRINK
                // first, then ALERT_ON.
                queue.add(event)
            } else {
                Log.e("Failed to process ${GameAnalyticsImpl::class.simpleName} log. Analytics is not initialized before. Log queue = ${queue.size}")
            }
            return
        }
        // Sends a design event with the map extras; the Bundle is not used.
        GameAnalytics.addDesignEvent(event, extrasMap, false)
    }

    override val source: AnalyticsLogSource = AnalyticsLogSource.GameAnalytics
    private var isInitialized = false
    /**
     * Holds event names in arrival order, so the replay keeps that order.
     */
    private val queue: Queue<String> = LinkedList()

    private fun processLogQueue() {
        queue.forEach { log(it) }
    }

    companion object {
        private const val GAME_KEY = "YOUR_GAME_KEY"
        private const val SECRET_KEY = "YOUR_SECRET_KEY"
    }

}
