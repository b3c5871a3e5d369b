/*
 * Wraps the AppsFlyer SDK. init() configures and starts it with the dev key, and only after a
 * successful start does it build a Google Play purchase client that logs subscriptions and in-app
 * purchases automatically. Events are sent with the map extras, and any Bundle is ignored.
 */
package com.ab.drinkwaterapp.analytics

import android.content.Context
import android.os.Bundle
import com.ab.drinkwaterapp.utils.logger.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyer(private val context: Context) :
    IAnalyticsHandler {
    override fun init() {
        Log.i("Init ${AppsFlyer::class.simpleName}")
        AppsFlyerLib.getInstance().apply {
            init(APPS_FLYER_KEY, null, context)
            // The purchase client is connected from the success callback, so it exists only after
            // the SDK has started. On error no client is built and purchaseClient stays null.
            start(context, APPS_FLYER_KEY, object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Log.i("Success start AppsFlyer SDK")
                    connectPurchaseClient()
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    Log.e("Failed to start AppsFlyer SDK. Code = $errorCode; Details = $errorDesc")
                }
            })
        }
    }

    private fun connectPurchaseClient() {
        val builder = PurchaseClient.Builder(context, Store.GOOGLE).logSubscriptions(true)
            .autoLogInApps(true)
        builder.setSandbox(false)
        purchaseClient =
            builder
                .build()
                .apply {
                    // Transaction observation starts as soon as the client is built, and the
                    // client is kept in purchaseClient.
                    startObservingTransactions()
                }
    }

    override fun log(event: String, extrasBundle: Bundle?, extrasMap: HashMap<String, Any>?) {
        AppsFlyerLib.getInstance().logEvent(context, event, extrasMap)
    }

    override val source: AnalyticsLogSource = AnalyticsLogSource.AppsFlyer()
    private var purchaseClient: PurchaseClient? = null

    companion object {
        private const val APPS_FLYER_KEY = "YOUR_APPS_FLYER_DEV_KEY"
    }

}
