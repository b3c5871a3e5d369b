/*
 * Shows a subscription paywall in one of two modes: a promo mode with a discounted price and a
 * countdown, or a regular mode with a trial switch that swaps between the trial and yearly prices.
 * initViews picks the mode from subscriptionPromoHandler.isNeedToShowPromo. handleTrialEnable
 * redraws the price and trial texts whenever the switch changes. The buy button chooses a product
 * id from remote config and hands subscriptionListener to billingHandler. The close button and the
 * back press both go through onCloseSubscribe, which can detour to a bonus screen before the
 * interstitial and navigation, which depend on openSource.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.BlankViewModel
import com.ab.drinkwaterapp.data.CacheStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.BillingHandler
import com.ab.drinkwaterapp.utils.SubscriptionFormatter
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.showNoInternetConnection
import com.ab.drinkwaterapp.utils.view.SwitchButton
import com.ab.drinkwaterapp.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment<BlankViewModel>(R.layout.fragment_subscription) {

    @Inject
    lateinit var billingHandler: BillingHandler

    @Inject
    lateinit var cacheStore: CacheStore

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var analytics: AnalyticsHandler

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    @Inject
    lateinit var subscriptionPromoHandler: SubscriptionPromoHandler

    /**
     * Read from the navigation arguments in onCreate, before any view code runs. It decides where
     * handleGoBack leads, which remote flag processAdOnClose checks, and it is forwarded to the
     * bonus screen.
     */
    private var openSource = OpenSource.OTHER

    /**
     * Mirrors the trial switch and starts false, so the yearly price is drawn until the user turns
     * trial on. The buy button reads it to pick the trial product id.
     */
    private var isTrialEnable = false
    /**
     * Once true, the next close skips the sale-window check and goes straight to the ad and
     * navigation. It is set after the bonus screen is opened, or immediately when the sale window
     * is disabled.
     */
    private var isClose = false

    override val viewModel: BlankViewModel by viewModels()

    /**
     * Draws the regular layout: hides the promo container, timer and discount badge, shows the
     * regular price container and uses a white title. It also runs when the promo timer finishes,
     * turning a promo screen into the regular one while it is open. If there is no trial
     * subscription in the cache, the hint text is left as is and only a warning is logged.
     */
    private fun applyOriginUi() {
        requireView().findViewById<TextView>(R.id.subscription_promo_discount_percent).gone()
        requireView().findViewById<ConstraintLayout>(R.id.subscribe_price_container_promo).gone()
        requireView().findViewById<ConstraintLayout>(R.id.subscribe_price_container).visible()
        requireView().findViewById<AppCompatImageView>(R.id.subscribe_title_img).setImageResource(R.drawable.ic_full_access_big)
        requireView().findViewById<LinearLayout>(R.id.subscribe_timer).gone()
        requireView().findViewById<AppCompatTextView>(R.id.subscribe_title).setTextColor(this.getColor(R.color.white))

        if (cacheStore.trialSubscription?.trial is SubscriptionFormatter.SubscribeDetails.Trial.EnableTrial) {
            requireView().findViewById<TextView>(R.id.trial_hint).text = getString(R.string.subscribe_trial_hint)
        } else {
            cacheStore.trialSubscription?.let {
                requireView().findViewById<TextView>(R.id.trial_hint).text =
                    String.format(
                        getString(R.string.try_period), getString(
                            it.getPeriodStrId(
                                SubscriptionFormatter
                                    .SubscribeDetails.PeriodFormat.Periodically
                            ),
                        )
                    )
            }
                ?: Log.w("Failed to show text for switch. No trial subscription details")
        }

        // Re-applies the current switch state so the price and trial texts match the switch, which
        // matters when arriving here from the promo layout.
        handleTrialEnable(isTrialEnable)

        requireView().findViewById<TextView>(R.id.subscribe_price).visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun applyPromoUi() {
        // collectLatest cancels the previous block when a new tick arrives, so only the newest
        // timer text is written. Both collectors are started before the promo views are set up and
        // switch to the main thread before touching views.
        launch {
            subscriptionPromoHandler.onTimerTick.collectLatest { uiTimer ->
                withContext(Dispatchers.Main) {
                    requireView().findViewById<TextView>(R.id.subscribe_timer_text).text = uiTimer.uiText
                }
            }
        }
        launch {
            subscriptionPromoHandler.onTimerFinished.collectLatest {
                withContext(Dispatchers.Main) {
                    applyOriginUi()
                }
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.subscribe_title_img).setImageResource(R.drawable.ic_full_access_big_promo)
        requireView().findViewById<LinearLayout>(R.id.subscribe_timer).visible()
        requireView().findViewById<AppCompatTextView>(R.id.subscribe_title).setTextColor(this.getColor(R.color.yellowStar))
        requireView().findViewById<ConstraintLayout>(R.id.subscribe_price_container_promo).visible()
        requireView().findViewById<TextView>(R.id.subscription_promo_discount_percent).visible()
        requireView().findViewById<ConstraintLayout>(R.id.subscribe_price_container).gone()

        // Promo prices need both the discounted details and the old, undiscounted details. If
        // either is missing, the price texts and discount badge stay unset while the promo
        // containers remain visible, and only a warning is logged.
        cacheStore.promoSubscription
            ?.let { promoSubscription ->
                cacheStore.promoSubscriptionOld?.let { promoSubscriptionOld ->
                    (promoSubscription.trial as? SubscriptionFormatter.SubscribeDetails.Trial.EnableTrial)
                        ?.let {
                            requireView().findViewById<TextView>(R.id.subscribe_enable_trial_above_price_text).text =
                                String.format(getString(R.string.period_free_trial_then), it.getUiText())
                            requireView().findViewById<TextView>(R.id.subscribe_enable_trial_above_price_text).visibility =
                                View.VISIBLE
                        }
                        ?: run {
                            requireView().findViewById<TextView>(R.id.subscribe_enable_trial_above_price_text).visibility = View.GONE
                        }

                    requireView().findViewById<TextView>(R.id.subscribe_price_old_promo).text =
                        promoSubscriptionOld.getUiText(requireContext(), SubscriptionFormatter.PriceFormat.FULL)
                    requireView().findViewById<TextView>(R.id.subscribe_price_promo).text =
                        promoSubscription.getUiText(requireContext(), SubscriptionFormatter.PriceFormat.FULL)


                    // For example, with a promo price of 20.0 and an old price of 40.0, the badge
                    // receives 50.
                    val discountPercent = getDiscountPercent(promoSubscription.price, promoSubscriptionOld.price)
                    requireView().findViewById<TextView>(R.id.subscription_promo_discount_percent).text =
                        String.format(getString(R.string.subscribe_save_promo), discountPercent.toString())
                }
                    ?: Log.w("Failed to set discount percent. Can't get details about PROMO OLD")
            }
            ?: Log.w("Failed to set discount percent. Can't get details about PROMO")


    }

    /**
     * Passed in through navigation arguments. It controls the close destination and the
     * interstitial flag used on close.
     */
    enum class OpenSource {
        OTHER,
        HISTORY,
        INSTALL_FLOW
    }

    private fun goHistory() {
        navigateScreen(
            SubscriptionFragmentDirections.goHistoryFragment()
        )
    }

    private fun goHome() {
        navigateScreen(
            SubscriptionFragmentDirections.goHomeFragment()
        )
    }

    private fun goSubscriptionBonus() {
        navigateScreen(
            SubscriptionFragmentDirections.goSubscriptionBonusFragment(openSource)
        )
    }

    /**
     * OTHER returns to the previous screen, HISTORY opens the history screen, and INSTALL_FLOW
     * opens home instead of going back.
     */
    private fun handleGoBack() {
        when (openSource) {
            OpenSource.OTHER -> {
                goBack()
            }

            OpenSource.HISTORY -> {
                goHistory()
            }

            OpenSource.INSTALL_FLOW -> {
                goHome()
            }
        }
    }

    /**
     * Handles both the close button and the back press. With show_sale_window on, the first close
     * opens the bonus screen without an ad or back navigation and sets isClose, so the following
     * close shows the ad and leaves. When one_time_offer is on and the stored counter is already
     * 1, the bonus screen is skipped and the ad and back navigation run at once. When
     * show_sale_window is off, the ad and back navigation run on the first close.
     */
    private fun onCloseSubscribe() {
        if (isClose) {
            processAdOnClose()
            handleGoBack()
        } else {
            if (remoteDataStore.getBoolean("show_sale_window")) {
                // The one-time offer is shown once when enabled, or every time when the limit is off
                if (remoteDataStore.getBoolean("one_time_offer") && PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("one_time_offer", 0) == 0
                    || !remoteDataStore.getBoolean("one_time_offer")
                ) {
                    goSubscriptionBonus()
                    // Marks the one-time offer as used in the default shared preferences. apply
                    // writes asynchronously, and the value is read back on later closes.
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("one_time_offer", 1).apply()

                    isClose = true
                } else {
                    processAdOnClose()
                    handleGoBack()
                }
            } else {
                isClose = true
                processAdOnClose()
                handleGoBack()
            }
        }
    }

    /**
     * The install flow and the other sources use separate remote flags. Only the non-install path
     * logs the home_ads_show analytics event before the interstitial is requested.
     */
    private fun processAdOnClose() {
        when (openSource) {
            OpenSource.INSTALL_FLOW -> {
                if (remoteDataStore.getBoolean("int_in_installflow_show")) {
                    adManager.runAd(AdManager.AdTypePreset.Interstitial(requireActivity()))
                } else {
                    Log.i("No interstitial on install flow")
                }
            }

            OpenSource.HISTORY,
            OpenSource.OTHER,
            -> {
                if (remoteDataStore.getBoolean("subscribe_interstitial_show")) {
                    analytics.log("home_ads_show", AnalyticsLogSource.Firebase())
                    adManager.runAd(AdManager.AdTypePreset.Interstitial(this.requireActivity()))
                } else {
                    Log.i("Interstitial after subscribe is disable")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Chooses the promo or regular layout, then fades in the close button. AlphaAnimation takes
     * its duration in milliseconds, so the remote show_close_button_subs value is read as
     * milliseconds.
     */
    override fun initViews() {
        super.initViews()
        if (subscriptionPromoHandler.isNeedToShowPromo) {
            applyPromoUi()
        } else {
            applyOriginUi()
        }
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = remoteDataStore.getLong("show_close_button_subs")
        requireView().findViewById<AppCompatImageView>(R.id.subscribe_close_btn).startAnimation(alphaAnimation)

        // Without LinkMovementMethod, the links produced by Html.fromHtml are drawn but do not
        // react to taps. The same setup is repeated for the privacy text below.
        requireView().findViewById<AppCompatTextView>(R.id.subscription_terms).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<AppCompatTextView>(R.id.subscription_terms).text =
            Html.fromHtml(getString(R.string.terms_of_use), Html.FROM_HTML_MODE_COMPACT)

        requireView().findViewById<AppCompatTextView>(R.id.subscription_privacy).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<AppCompatTextView>(R.id.subscription_privacy).text =
            Html.fromHtml(getString(R.string.privacy_policy), Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Passed to billingHandler.subscribe on each purchase attempt.
     */
    private val subscriptionListener = object : BillingHandler.SubscriptionListener {
        // Tells the billing handler to act on results only while the fragment is both resumed and
        // visible.
        override fun isNeedToProcessCallback(): Boolean = isResumed && isVisible

        override fun onProductPurchaseSuccess() {
            // The dialog's callback runs handleGoBack, so after a successful purchase the user
            // leaves by the same open-source rules as a close, but without the interstitial. The
            // bottom banner is hidden only when the host is MainActivity; otherwise a warning is
            // logged.
            billingHandler.showDialogAfterSuccessPurchase(requireActivity()) { handleGoBack() }
            (activity as? MainActivity)
                ?.hideBottomAbBanner()
                ?: Log.w("Failed to disable add. Root activity is ${activity}, but expected ${MainActivity::class.simpleName}")
        }

        override fun onProductBillingError(error: Int) {
            Log.e("onProductError $error")
            // Every code is logged, but the error dialog appears only for codes above 1. Codes 1
            // and below are only logged.
            if (error > 1) {
                billingHandler.showBillingErrorDialog(
                    requireActivity(),
                    resources.getString(R.string.subscribe_error_title),
                    resources.getString(R.string.subscribe_error)
                )
            }
        }
    }

    /**
     * When on, it shows the trial price, the free-trial-then text above the price if the trial is
     * an EnableTrial, and the switch-on label, and hides the trial title and hint. When off, it
     * shows the yearly price, hides both trial texts and shows the title and hint. Price text is
     * set inside a coroutine on the main thread, while the labels are set directly.
     */
    private fun handleTrialEnable(isEnable: Boolean) {
        if (isEnable) {

            // When there is no trial subscription in the cache, the price view is hidden and a
            // warning is logged instead of showing an empty price.
            launch {
                cacheStore.trialSubscription?.let { trialSubscription ->
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<TextView>(R.id.subscribe_price).let { view ->
                            view.visibility = View.VISIBLE
                            view.text = trialSubscription.getUiText(requireContext(), SubscriptionFormatter.PriceFormat.FULL)
                        }
                    }

                } ?: run {
                    Log.w("Failed to handle trial subscribe")
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<TextView>(R.id.subscribe_price).gone()
                    }
                }
            }

            (cacheStore.trialSubscription?.trial as? SubscriptionFormatter.SubscribeDetails.Trial.EnableTrial)?.let {
                requireView().findViewById<TextView>(R.id.subscribe_enable_trial_above_price_text).text =
                    String.format(getString(R.string.period_free_trial_then), it.getUiText())
                requireView().findViewById<TextView>(R.id.subscribe_enable_trial_above_price_text).visibility = View.VISIBLE


                requireView().findViewById<TextView>(R.id.trial_enable_text).text =
                    String.format(getString(R.string.period_free_trial), it.getUiText())
            } ?: run {

                requireView().findViewById<TextView>(R.id.subscribe_enable_trial_above_price_text).visibility = View.GONE

                cacheStore.trialSubscription?.let {
                    requireView().findViewById<TextView>(R.id.trial_enable_text).text =
                        String.format(
                            getString(R.string.try_period), getString(
                                it.getPeriodStrId(
                                    SubscriptionFormatter.SubscribeDetails.PeriodFormat.Periodically
                                )
                            )
                        )
                }
                    ?: run {
                        Log.w("Failed to show text for switch ON. No trial subscription details")
                        requireView().findViewById<TextView>(R.id.trial_enable_text).gone()
                    }
            }



            requireView().findViewById<TextView>(R.id.trial_enable_text).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.trial_title).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.trial_hint).visibility = View.GONE
        } else {

            // The yearly subscription supplies the price when the switch is off. If it is missing,
            // the price view is hidden on the main thread.
            launch {


                cacheStore.yearSubscription?.let { yearSubscription ->
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<TextView>(R.id.subscribe_price).let { view ->
                            view.visibility = View.VISIBLE
                            view.text = yearSubscription.getUiText(requireContext(), SubscriptionFormatter.PriceFormat.FULL)
                        }
                    }

                } ?: run {
                    Log.w("Failed to handle trial subscribe")
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<TextView>(R.id.subscribe_price).gone()
                    }
                }
            }

            requireView().findViewById<TextView>(R.id.subscribe_enable_trial_above_price_text).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.trial_enable_text).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.trial_title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.trial_hint).visibility = View.VISIBLE
        }

    }

    /**
     * Wires the close button, buy button, trial switch and back press. Both the close button and
     * the back press lead to onCloseSubscribe.
     */
    override fun initListeners() {
        super.initListeners()

        requireView().findViewById<AppCompatImageView>(R.id.subscribe_close_btn).setOnClickListener {
            onCloseSubscribe()
        }

        requireView().findViewById<TextView>(R.id.subscribe_action_btn).setOnClickListener {
            val context = requireContext()
            if (context.isConnectToNetwork()) {
                if (billingHandler.isIabServiceAvailable()) {
                    // Promo takes priority over trial, and trial over regular. For example, if the
                    // promo is showing and the switch is on, the promo id is still used.
                    val productId = when {

                        subscriptionPromoHandler.isNeedToShowPromo -> {
                            remoteDataStore.getString("subscribe_id_promo")
                        }

                        isTrialEnable -> {
                            remoteDataStore.getString("subscribe_id_trial")
                        }

                        else -> {
                            remoteDataStore.getString("subscribe_id")
                        }
                    }
                    billingHandler.subscribe(
                        requireActivity(),
                        productId,
                        subscriptionListener
                    )
                } else {
                    // Shown when the network is up but the in-app billing service is not
                    // available. The second argument is passed as true.
                    App.toast(
                        resources.getString(R.string.google_play_not_installed_warning_text),
                        true
                    )
                }
            } else {
                showNoInternetConnection(context)
            }
        }

        // Stores the new state before redrawing, so a later tap on the buy button uses the
        // matching product id.
        requireView().findViewById<SwitchButton>(R.id.subscribe_trial_switch).setOnCheckedChangeListener { view, isChecked ->
            isTrialEnable = isChecked
            handleTrialEnable(isChecked)
        }

        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is started and is removed when it is destroyed. While active, back no
        // longer pops the screen directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onCloseSubscribe()
                }
            })
    }

    companion object {
        /**
         * Result is the saving as a whole percent, rounded to the nearest integer. For example, a
         * new price of 2.99 and an old price of 4.99 gives 2.00 / 4.99 * 100 ≈ 40.08, which
         * becomes 40. An old price of 0 with a non-zero new price gives an infinite quotient that
         * roundToLong clamps to a Long bound. When both prices are 0, the result is NaN, on which
         * roundToLong throws.
         */
        fun getDiscountPercent(newPrice: Double, oldPrice: Double): Long =
            ((oldPrice - newPrice) / oldPrice * 100).roundToLong()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideAllHomeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the generated navigation-args class, so the fragment requires arguments and reads
        // openSource before initViews or any close handling.
        openSource = SubscriptionFragmentArgs.fromBundle(requireArguments()).openSource
        // A missing yearly subscription is taken as a sign that no subscription details were
        // cached. It triggers a reload request; the views drawn later read whatever the cache
        // holds at that time.
        if (cacheStore.yearSubscription == null) {
            Log.w("Subscription data was not loaded")
            cacheStore.reloadSubscriptions()
        }
    }
}
