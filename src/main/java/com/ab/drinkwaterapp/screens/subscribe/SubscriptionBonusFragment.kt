/*
 * Shows a discounted subscription offer with a countdown, a sale price next to a struck-through
 * old price, and a purchase button. initViews wires the views, starts a coroutine that reads
 * cached sale and old subscription details to fill the prices and the discount percent, and starts
 * a timer whose length comes from remote config. The purchase button checks the network and the
 * billing service before passing subscriptionListener to billingHandler. Closing opens a cancel
 * dialog that gets the discountPercent computed earlier, and its exit callbacks may run an
 * interstitial chosen by the openSource read in onCreate.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.core.BaseFragment
import com.ab.drinkwaterapp.core.BlankViewModel
import com.ab.drinkwaterapp.data.CacheStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.BillingHandler
import com.ab.drinkwaterapp.utils.SubscriptionFormatter
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.showNoInternetConnection
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.view.ObliqueStrikeTextView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionBonusFragment :
    Hilt_SubscriptionBonusFragment<BlankViewModel>(R.layout.fragment_subscription_bonus) {

    override val viewModel by viewModels<BlankViewModel>()

    @Inject
    lateinit var adManager: AdManager
    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler
    @Inject
    lateinit var billingHandler: BillingHandler
    @Inject
    lateinit var cacheStore: CacheStore
    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    /**
     * Set to the remaining time on each tick, then cut down to the part under one minute, so
     * between ticks it holds only that remainder.
     */
    var millisecTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts at 50 and is passed to the cancel dialog; it is replaced only when both the sale and
     * the old subscription details are cached.
     */
    var discountPercent : Long  = 50
    /**
     * Stays OTHER until onCreate reads it from the navigation arguments, and is then used only to
     * pick the interstitial flag on close.
     */
    private var openSource : SubscriptionFragment.OpenSource = SubscriptionFragment.OpenSource.OTHER
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun initViews() {
        super.initViews()

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // Both prices start invisible, so nothing shows until the coroutine below has read the
        // cached subscription details.
        requireView().findViewById<AppCompatTextView>(R.id.subscribe_bonus_new_price).visibility =
            View.INVISIBLE
        requireView().findViewById<ObliqueStrikeTextView>(R.id.subscribe_bonus_old_price).visibility =
            View.INVISIBLE
        // LinkMovementMethod makes the links in the HTML terms and privacy strings clickable.
        requireView().findViewById<AppCompatTextView>(R.id.subscription_bonus_terms).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<AppCompatTextView>(R.id.subscription_bonus_terms).text =
            Html.fromHtml(
                this.getString(R.string.terms_of_use),
                Html.FROM_HTML_MODE_COMPACT
            )
        requireView().findViewById<AppCompatTextView>(R.id.subscription_bonus_privacy).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<AppCompatTextView>(R.id.subscription_bonus_privacy).text =
            Html.fromHtml(
                this.getString(R.string.privacy_policy),
                Html.FROM_HTML_MODE_COMPACT
            )

        requireView().findViewById<AppCompatImageView>(R.id.subscribe_bonus_close_btn).setOnClickListener {
            showByeDialog()
        }

        requireView().findViewById<TextView>(R.id.subscribe_bonus_action_btn).setOnClickListener {
            // The network is checked first and the billing service second; only when both pass is
            // a purchase started.
            if (requireContext().isConnectToNetwork()) {
                if (billingHandler.isIabServiceAvailable()) {
                    // The product id comes from the remote config key "subscribe_id_sale", and the
                    // result goes to subscriptionListener.
                    billingHandler.subscribe(
                        activity = requireActivity(),
                        type = remoteDataStore.getString("subscribe_id_sale"),
                        listener = subscriptionListener
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.google_play_not_installed_warning_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Log.i("No internet connection")
                showNoInternetConnection(requireContext())
            }
        }

        // Every view change in this coroutine is made inside withContext(Dispatchers.Main).
        launch {
            val saleSub = cacheStore.saleSubscription
            if (saleSub != null) {
                withContext(Dispatchers.Main) {
                    requireView().findViewById<AppCompatTextView>(R.id.subscribe_bonus_new_price).visibility= View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.subscribe_bonus_new_price).text = saleSub.getUiText(requireContext(), SubscriptionFormatter.PriceFormat.SHORT)
                    // With no old details, the old price stays hidden and discountPercent keeps
                    // its default; return@withContext leaves only this main-thread block.
                    val oldSub = cacheStore.oldSaleDetailsSubscription ?: run {
                        requireView().findViewById<ObliqueStrikeTextView>(R.id.subscribe_bonus_old_price).visibility =
                            View.INVISIBLE
                        Log.w("Failed to handle sale subscribe. Can't get old price")
                        return@withContext
                    }
                    requireView().findViewById<ObliqueStrikeTextView>(R.id.subscribe_bonus_old_price).visibility =
                        View.VISIBLE
                    // The greedy regex spans from the first run of digits to the last, so for "US$
                    // 12.99 / month" it replaces "12.99" with price.toString(); a text whose
                    // digits and separators are shorter than three characters, such as "$5", has
                    // no match and stays unchanged.
                    val oldSubText = oldSub.priceText.replace(
                        "\\d+.+\\d+".toRegex(),
                        oldSub.price.toString()
                    )
                    requireView().findViewById<ObliqueStrikeTextView>(R.id.subscribe_bonus_old_price).text =
                        oldSubText

                    discountPercent =
                        SubscriptionFragment.getDiscountPercent(saleSub.price, oldSub.price)

                    requireView().findViewById<AppCompatTextView>(R.id.subscribe_bonus_save_percent).text = String.format(getString(R.string.subscribe_save), discountPercent.toString())
                }
            } else {
                Log.w("Failed to handle sale subscribe. Can't get new price")
                withContext(Dispatchers.Main) {
                    requireView().findViewById<AppCompatTextView>(R.id.subscribe_bonus_new_price).gone()
                }
            }
        }

        // Countdown of the bonus offer, duration in minutes from remote config
        val timerTime: Long = remoteDataStore.getLong("show_subs_timer") * 60000
        // Ticks every 1000 ms; with a remote value of 15, the timer runs for 900000 ms, and a
        // value of 0 gives a timer of zero length.
        countDownTimer = object : CountDownTimer(timerTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                millisecTime = millisUntilFinished
                // Splits the remainder step by step: 3725000 ms gives 1 hour, then 125000 ms left
                // gives 2 minutes, then 5000 ms gives 5 seconds, shown as "01:02:05".
                val hours = TimeUnit.MILLISECONDS.toHours(millisecTime)
                millisecTime -= TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisecTime)
                millisecTime -= TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisecTime)
                requireView().findViewById<AppCompatTextView>(R.id.subscribe_bonus_timer).text =
                    String.format(
                        "%02d",
                        hours
                    ) + ":" + String.format("%02d",minutes) + ":" + String.format("%02d", seconds)
            }

            // The last tick may not reach zero, so onFinish writes "00:00:00" itself.
            override fun onFinish() {
                requireView().findViewById<AppCompatTextView>(R.id.subscribe_bonus_timer).text =
                    "00:00:00"
                cancel()
            }
        }.start()
    }

    /**
     * Callbacks are handled only while the fragment is both resumed and visible, as
     * isNeedToProcessCallback reports to billingHandler.
     */
    private val subscriptionListener = object : BillingHandler.SubscriptionListener {

        override fun isNeedToProcessCallback() = this@SubscriptionBonusFragment.isResumed && this@SubscriptionBonusFragment.isVisible

        // goBack runs from the callback of the success dialog, not right away; the banner is
        // hidden at once, but only when the host activity is a MainActivity.
        override fun onProductPurchaseSuccess() {
            billingHandler.showDialogAfterSuccessPurchase(requireActivity()) {
                goBack()
            }

            // Hide the ad banner once subscribed
            val hostActivity = activity
            if (hostActivity is MainActivity) {
                hostActivity.hideBottomAbBanner()
            } else {
                Log.w("Failed to disable add. Root activity is $hostActivity, but expected ${MainActivity::class.simpleName}")
            }
        }

        override fun onProductBillingError(error: Int) {
            Log.e("onProductError $error")
            // Error codes of 1 or less are only logged; larger codes also show the error dialog.
            if (error > 1) {
                billingHandler.showBillingErrorDialog(
                    activity = requireActivity(),
                    titleStr = resources.getString(R.string.subscribe_error_title),
                    textStr = resources.getString(R.string.subscribe_error)
                )
            }
        }
    }

    /**
     * An INSTALL_FLOW opening checks "int_in_installflow_show", and any other source checks
     * "subscribe_interstitial_show", before running an interstitial.
     */
    private fun processAdOnClose() {
        when (openSource) {
            SubscriptionFragment.OpenSource.INSTALL_FLOW -> {
                if (remoteDataStore.getBoolean("int_in_installflow_show")) {
                    adManager.runAd(AdManager.AdTypePreset.Interstitial(requireActivity()))
                } else {
                    Log.i("No interstitial on bonus install flow")
                }
            }
            else -> {
                if (remoteDataStore.getBoolean("subscribe_interstitial_show")) {
                    adManager.runAd(AdManager.AdTypePreset.Interstitial(requireActivity()))
                } else {
                    Log.i("Interstitial after subscribe bonus is disable")
                }
            }
        }
    }

    /**
     * The first two callbacks dismiss the dialog, may run an interstitial and leave the screen;
     * the third only dismisses, which keeps the offer open.
     */
    private fun showByeDialog() {
        SubscriptionBonusCancelDialog.build(
            discountPercent,
            {
                dismiss()
                processAdOnClose()
                goBack()
            },
            {
                dismiss()
                processAdOnClose()
                goBack()
            },
            {
                dismiss()
            }
        ).show(
            parentFragmentManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so this screen must be opened
        // with SubscriptionBonusFragmentArgs.
        openSource = SubscriptionBonusFragmentArgs.fromBundle(requireArguments()).openSource
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops onTick from writing to the timer view after the fragment is
        // stopped.
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
