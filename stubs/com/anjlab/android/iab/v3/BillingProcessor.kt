// Stand-in for anjlab's Play billing library (not served on Maven Central). It answers "unpaid":
// nothing is owned and the store sells nothing, unless a test puts products in productsForTest.
package com.anjlab.android.iab.v3

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

class SkuDetails(
    val priceText: String,
    val priceValue: Double,
    val subscriptionPeriod: String,
    val subscriptionFreeTrialPeriod: String,
    val haveTrialPeriod: Boolean,
)

class PurchaseData(val productId: String, val orderId: String)

class PurchaseInfo(val responseData: String, val purchaseData: PurchaseData)

class BillingProcessor(context: Context, licenseKey: String, private val handler: IBillingHandler) {
    private val main = Handler(Looper.getMainLooper())
    private val owned = mutableSetOf<String>()

    init {
        main.post { handler.onBillingInitialized() }
    }

    fun isSubscribed(productId: String) = productId in owned

    fun isPurchased(productId: String) = productId in owned

    /**
     * Reports success without querying the store, so owned only holds what subscribe added on this
     * instance.
     */
    fun loadOwnedPurchasesFromGoogleAsync(listener: IPurchasesResponseListener) {
        main.post { listener.onPurchasesSuccess() }
    }

    fun getSubscriptionListingDetailsAsync(productId: String, listener: ISkuDetailsResponseListener) {
        main.post {
            val details = productsForTest[productId]
            if (details != null) listener.onSkuDetailsResponse(mutableListOf(details))
            else listener.onSkuDetailsError("Product $productId is not sold")
        }
    }

    /** Buys at once what productsForTest sells; anything else fails with ITEM_UNAVAILABLE (4). */
    fun subscribe(activity: Activity, productId: String) {
        main.post {
            if (productId in productsForTest) {
                owned.add(productId)
                val orderId = UUID.randomUUID().toString()
                val json = JSONObject().put("orderId", orderId).put("productId", productId).toString()
                handler.onProductPurchased(productId, PurchaseInfo(json, PurchaseData(productId, orderId)))
            } else handler.onBillingError(4, null)
        }
    }

    interface IBillingHandler {
        fun onProductPurchased(productId: String, details: PurchaseInfo?)
        fun onPurchaseHistoryRestored()
        fun onBillingError(errorCode: Int, error: Throwable?)
        fun onBillingInitialized()
    }

    interface IPurchasesResponseListener {
        fun onPurchasesSuccess()
        fun onPurchasesError()
    }

    interface ISkuDetailsResponseListener {
        fun onSkuDetailsResponse(products: MutableList<SkuDetails>?)
        fun onSkuDetailsError(error: String?)
    }

    companion object {
        /** Test-only: the products the store sells, by id. Empty outside tests. */
        @JvmField
        val productsForTest = mutableMapOf<String, SkuDetails>()

        /** The stand-in store always answers. */
        @JvmStatic
        fun isIabServiceAvailable(context: Context) = true
    }
}
