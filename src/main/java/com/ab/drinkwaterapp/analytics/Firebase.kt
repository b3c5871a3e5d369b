/*
 * Wraps Firebase Analytics. init() stores the SDK instance, and each event is sent with the Bundle
 * extras while any map is ignored; log() fetches the shared instance on every call.
 */
package com.ab.drinkwaterapp.analytics

import android.content.Context
import android.os.Bundle
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.firebase.analytics.FirebaseAnalytics

class Firebase(private val context: Context) : IAnalyticsHandler {
    override fun init() {
        Log.i("Init ${Firebase::class.simpleName}")
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun log(event: String, extrasBundle: Bundle?, extrasMap: HashMap<String, Any>?) {
        FirebaseAnalytics.getInstance(context).logEvent(event, extrasBundle)
    }

    override val source: AnalyticsLogSource = AnalyticsLogSource.Firebase()
    private var firebaseAnalytics: FirebaseAnalytics? = null

}
