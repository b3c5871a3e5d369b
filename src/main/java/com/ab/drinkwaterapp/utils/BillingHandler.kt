/*
 * Wraps the anjlab BillingProcessor to track whether the user holds a subscription, start
 * subscription purchases, look up subscription listings and show purchase result dialogs. At
 * construction the processor gets the inner handler. When billing initializes, owned purchases are
 * reloaded and checked against a semicolon-separated key list from remote config, the pro flag is
 * saved through AdManager, and isInitSuccess is set, which also emits onInit. Each subscribe call
 * registers a SubscriptionListener; the next billing error, or the next purchase that arrives with
 * details, notifies the listeners and then clears all of them. getSubscriptionDetails turns the
 * callback-based listing lookup into a suspend call that returns a Result.
 */
package com.ab.drinkwaterapp.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.utils.logger.Log
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.BillingProcessor
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * As a singleton, one BillingProcessor and one listener set are shared by every caller.
 */
@Singleton
class BillingHandler @Inject constructor(
    private val context: Context,
    private val remoteDataStore: RemoteDataStore,
    private val adManager: AdManager,
    private val analytics: AnalyticsHandler
) {

    /**
     * Emits each time isInitSuccess is assigned; in this class that happens only in
     * onBillingInitialized, with true.
     */
    val onInit = ActionEvent<Boolean>()

    var isInitSuccess: Boolean = false
        /**
         * The setter is private, so only this class changes the flag, and every assignment also
         * emits the value through onInit.
         */
        private set(value) {
            field = value
            onInit.tryEmit(value)
        }

    /**
     * Filled by subscribe and emptied by the handler callbacks; being a set, registering the same
     * listener twice keeps a single entry.
     */
    private val subscriptionListener: HashSet<SubscriptionListener> = hashSetOf()

    interface SubscriptionListener {
        fun onProductPurchaseSuccess()
        fun onProductBillingError(error: Int)
        // A listener that returns false here gets no callback but is still removed when the set is
        // cleared.
        fun isNeedToProcessCallback(): Boolean
    }

    private val handler: BillingProcessor.IBillingHandler = object : BillingProcessor.IBillingHandler {
        override fun onPurchaseHistoryRestored() {
            Log.i("onPurchaseHistoryRestored")
        }
        override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
            Log.i("onProductPurchased ${details?.responseData}")
            // With null details nothing is recorded or cleared, so the registered listeners stay
            // in place for a later callback.
            details?.let {
                processAppPurchased(productId, it)
                subscriptionListener.forEach { listener ->
                    if (listener.isNeedToProcessCallback()) {
                        listener.onProductPurchaseSuccess()
                    }
                }
                // Clearing after each outcome means a listener hears at most one result, so
                // callers must call subscribe again for another purchase.
                subscriptionListener.clear()
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
            Log.w("Failed to process billing; Code = $errorCode.", exception = error)
            subscriptionListener.forEach { listener ->
                if (listener.isNeedToProcessCallback()) {
                    listener.onProductBillingError(errorCode)
                }
            }
            subscriptionListener.clear()
        }

        override fun onBillingInitialized() {
            Log.i("Billing Initialized success")
            // The reload is asynchronous, so the pro flag may be saved after isInitSuccess has
            // already become true and onInit has emitted.
            reloadSubscribe()
            isInitSuccess = true
        }
    }

    init {
        Log.i("Init ${BillingHandler::class.simpleName}")
    }

    /**
     * Property initializers run in declaration order, so handler is already assigned when it is
     * passed here.
     */
    private var billingProcessor: BillingProcessor? = BillingProcessor(
        context, APP_KEY,
        handler
    )

    /**
     * Re-read from remote config on every access, so a changed key list applies at the next check.
     */
    private val subscribeKeys: List<String>
        get() = parseKeys(remoteDataStore.getString("all_subscribe_keys"))

    /**
     * Stops at the first key that counts as subscribed; an empty key list, or one where no key
     * matches, yields a failure.
     */
    private fun isAnySubscriptionProgramApplied(): Result<Unit> {
        for (subscribeKey in subscribeKeys) {
            if (isSubscriptionApplied(subscribeKey).isSuccess) return Result.success(Unit)
        }
        return Result.failure(Exception("No subscription"))
    }

    /**
     * A product counts if the processor reports it either as subscribed or as purchased; with no
     * processor the check fails.
     */
    private fun isSubscriptionApplied(subscriptionId: String): Result<Unit> {
        val billingProcessor = billingProcessor
        if (billingProcessor != null) {
            val inSubs = billingProcessor.isSubscribed(subscriptionId)
            val inPersistedSubs = billingProcessor.isPurchased(subscriptionId)
            return if (inSubs || inPersistedSubs) Result.success(Unit) else Result.failure(Exception())
        } else {
            Log.w("Failed to check user subscribe status. Billing is NULL")
            return Result.failure(Exception())
        }
    }

    private fun onNoSubscription() {
        Log.i("User don't have subscription")
        adManager.saveIsProVersion(false)
    }

    private fun onSubscriptionApplied() {
        Log.i("User have subscription")
        adManager.saveIsProVersion(true)
    }

    /**
     * Entries are split on semicolons and trimmed, and empty entries are kept, e.g. "a; b ;" gives
     * ["a", "b", ""].
     */
    private fun parseKeys(keys: String): List<String> {
        val result = mutableListOf<String>()
        keys.trim().split(";").forEach { subKey ->
            result.add(subKey.trim())
        }
        return result
    }

    /**
     * Chooses the analytics event name by comparing productId, ignoring case, with the remote IDs
     * in order, and the first match wins. The pro flag is saved as true in every branch, including
     * the unknown one.
     */
    private fun processAppPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        var paidStatus: String
        when {
            productId.equals(remoteDataStore.getString("subscribe_id"), true) -> {
                paidStatus = "subscribe_done"
            }
            productId.equals(
                remoteDataStore.getString("subscribe_id_sale"),
                true
            ) -> {
                paidStatus = "subscribe_done_by_bonus"
            }
            productId.equals(
                remoteDataStore.getString("subscribe_id_trial"),
                true
            ) || productId.equals(
                remoteDataStore.getString("subscribe_id_promo"), true
            ) -> {
                paidStatus = "subscribe_done_with_trial"
            }
            else -> {
                Log.w("Some issue with process subscribe. productId = $productId; purchaseInfo = ${purchaseInfo?.purchaseData}")
                paidStatus = "Unknown $productId"
            }
        }

        val params = hashMapOf<String, String>()
        params["subscribe_product_id"] = purchaseInfo?.purchaseData?.productId ?: "empty productId"
        params["subscribe_order_id"] = purchaseInfo?.purchaseData?.orderId ?: "empty orderId"

        // Missing purchase data is logged as placeholder text rather than being left out of the
        // bundle.
        val bundle = Bundle()
        bundle.putString("subscribe_product_id", purchaseInfo?.purchaseData?.productId ?: "empty productId")
        bundle.putString("subscribe_order_id", purchaseInfo?.purchaseData?.orderId ?: "empty orderId")
        analytics.log(paidStatus, AnalyticsLogSource.Firebase(bundle), AnalyticsLogSource.GameAnalytics)

        adManager.saveIsProVersion(true)
    }

    private fun reloadSubscribe() {
        Log.i("Reload subscription info")
        val billingProcessor = billingProcessor
        if (billingProcessor != null) {
            billingProcessor.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                override fun onPurchasesSuccess() {
                    // Exactly one of isSuccess and isFailure is true, so exactly one pro-flag
                    // update runs.
                    val isSubscribeExist = isAnySubscriptionProgramApplied()
                    if (isSubscribeExist.isSuccess) onSubscriptionApplied()
                    if (isSubscribeExist.isFailure) onNoSubscription()
                }

                override fun onPurchasesError() {
                    Log.w("Failed to reload clients subscription info.")
                    // A failed reload saves the pro flag as false, so the user is treated as
                    // non-pro until a later successful check.
                    onNoSubscription()
                }
            })
        } else {
            onNoSubscription()
        }
    }

    /**
     * Suspends until the listing callback resumes it; only a non-empty product list becomes a
     * success, and every other outcome is a failure carrying a message.
     */
    suspend fun getSubscriptionDetails(id: String): Result<List<SkuDetails>> =
        suspendCoroutine { continuation ->
            if (id.isNotBlank()) {
                val billing = billingProcessor
                if (billing != null) {
                    billing.getSubscriptionListingDetailsAsync(id, object : BillingProcessor.ISkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                            if (products != null) {
                                if (products.isEmpty()) {
                                    val message =
                                        "Failed to get subscription details with id = $id. Receive success, but list is empty"
                                    Log.w(message)
                                    continuation.resume(Result.failure(Exception(message)))
                                } else {
                                    // toList copies the mutable list from the callback into a
                                    // read-only list.
                                    continuation.resume(Result.success(products.toList()))
                                }
                            } else {
                                val message =
                                    "Failed to get subscription details with id = $id. Receive success, but list is NULL"
                                Log.w(message)
                                continuation.resume(Result.failure(Exception(message)))
                            }
                        }

                        override fun onSkuDetailsError(error: String?) {
                            val message =
                                "Failed to get subscription details with id = $id. Details = $error"
                            Log.w(message)
                            continuation.resume(Result.failure(Exception(message)))
                        }
                    })
                }
            } else {
                // A blank id resumes at once with a failure, without contacting billing.
                val message = "Request subscription details with blank id = '$id'"
                Log.w(message)
                continuation.resume(Result.failure(Exception(message)))
            }
        }

    fun subscribe(
        activity: Activity,
        type: String,
        listener: SubscriptionListener
    ) {
        Log.i("Ask for subscribe app. Type = $type")
        // The listener is registered before the purchase flow starts, so a result that arrives
        // reaches it. If billingProcessor is null, no flow starts and the listener stays
        // registered.
        subscriptionListener.add(listener)
        billingProcessor?.subscribe(activity, type)
    }

    fun isIabServiceAvailable(): Boolean {
        // Checks the billing service for the given context without using this instance's
        // processor.
        return BillingProcessor.isIabServiceAvailable(context)
    }

    /**
     * Inflates dialog_error, fills in the title and text, and dismisses the dialog from the OK
     * button. The layout must contain ok_btn as a Button and subscribe_subtitle and text as
     * TextViews, or the casts throw.
     */
    fun showBillingErrorDialog(activity: Activity, titleStr: String, textStr: String) {
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme2)
        val inflater = activity.layoutInflater
        val contentView = inflater.inflate(R.layout.dialog_error, null)
        builder.setView(contentView)
        val okBtn = contentView.findViewById<View>(R.id.ok_btn) as Button
        val title = contentView.findViewById<View>(R.id.subscribe_subtitle) as TextView
        val text = contentView.findViewById<View>(R.id.text) as TextView
        title.text = titleStr
        text.text = textStr
        val dialog = builder.create()
        okBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * onDismiss runs only after the OK or close button is tapped. Dismissing the dialog any other
     * way does not call it, because no dismiss listener is set.
     */
    fun showDialogAfterSuccessPurchase(activity: Activity, onDismiss: () -> Unit = {}) {
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme2)
        val inflater = activity.layoutInflater
        val contentView = inflater.inflate(R.layout.dialog_subscribe_ok, null)
        builder.setView(contentView)
        val okBtn = contentView.findViewById<View>(R.id.ok_btn) as Button
        val closeBtn = contentView.findViewById<View>(R.id.close_btn) as ImageView
        val dialog = builder.create()
        okBtn.setOnClickListener {
            dialog.dismiss()
            onDismiss()
        }
        closeBtn.setOnClickListener {
            dialog.dismiss()
            onDismiss()
        }
        dialog.show()
    }

    /**
     * APP_KEY is passed to the BillingProcessor constructor when the billing processor is created.
     */
    companion object {
        // Google Play license public key of the app
        private const val APP_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY"
    }
}
