// Stand-ins for the GameAnalytics SDK (not served on Maven Central): keeps design events in memory
// instead of sending them.
package com.gameanalytics.sdk

import android.app.Activity

object GAPlatform {
    fun initialize(activity: Activity) {}
}

object GameAnalytics {
    val designEvents = mutableListOf<Pair<String, Map<String, Any>?>>()

    fun setEnabledInfoLog(enabled: Boolean) {}

    /**
     * Both keys are ignored here.
     */
    fun initialize(gameKey: String, secretKey: String) {}

    fun addDesignEvent(eventId: String, fields: Map<String, Any>?, mergeFields: Boolean) {
        synchronized(designEvents) { designEvents.add(eventId to fields) }
    }
}
