/*
 * Picks which analytics wrappers get an event and carries extras in each SDK's form: a Bundle for
 * Firebase, a map for AppsFlyer.
 */
package com.ab.drinkwaterapp.analytics

import android.os.Bundle

sealed class AnalyticsLogSource {
    object GameAnalytics : AnalyticsLogSource()
    class Firebase(val extras: Bundle? = null) : AnalyticsLogSource()
    class AppsFlyer(val extras: HashMap<String, Any>? = null) : AnalyticsLogSource()
    class All(
        val extrasBundle: Bundle? = null,
        val extrasMap: HashMap<String, Any>? = null,
    ) : AnalyticsLogSource()
}
