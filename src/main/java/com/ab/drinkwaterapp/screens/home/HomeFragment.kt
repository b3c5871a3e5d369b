/*
 * Runs the home screen of the water tracker: a wave progress circle with a percent label for
 * today's intake, the drink button, the cup picker and the toolbar menu. initViews fills the
 * screen once from stateHolder.state and cacheStore.todayDrinks, and after that every HomeUiModel
 * sent on viewModel.onUpdateUi goes through setStateInfo and then updateDrinkUi. A tap on the
 * circle or the drink button goes through handleDrinkClick to viewModel.onClickDrink, and the
 * success event leads to onSuccessDrink, which may run an interstitial, shows the well-done dialog
 * and rebuilds the toolbar notification. Private flags are shared between the callbacks:
 * lastPercent drives the percent text, isInDrinkProcess holds back the start-of-session
 * interstitial, and the guide and over-norm flags keep their overlays from being shown twice.
 */
package com.ab.drinkwaterapp.screens.home

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.consts.RemoteConfigKey
import com.ab.drinkwaterapp.core.BaseActivity
import com.ab.drinkwaterapp.core.BaseFragment
import com.ab.drinkwaterapp.data.CacheStore
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.SystemEventHandler
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.enums.TypeCup
import com.ab.drinkwaterapp.extensions.setThrottledClickListener
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionPromoHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.AlertNotificationHandler
import com.ab.drinkwaterapp.utils.NetworkConnection
import com.ab.drinkwaterapp.utils.ToolbarNotificationHandler
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.permission.PermissionHandler
import com.ab.drinkwaterapp.utils.showNoInternetConnection
import com.ab.drinkwaterapp.utils.view.YPWaveView
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCase
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCaseBuilder
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCaseListener
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeViewModel>(R.layout.fragment_home) {

    override val viewModel: HomeViewModel by viewModels()
    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.Home

    @Inject
    lateinit var toolbarNotificationHandler: ToolbarNotificationHandler

    @Inject
    lateinit var permissionManager: PermissionHandler

    @Inject
    lateinit var notificationsAndDialogs: NotificationsAndDialogs

    @Inject
    lateinit var analytics: AnalyticsHandler

    @Inject
    lateinit var notificationHandler: AlertNotificationHandler

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var systemEventHandler: SystemEventHandler

    @Inject
    lateinit var stateHolder: StateHolder

    @Inject
    lateinit var subscriptionPromoHandler: SubscriptionPromoHandler

    @Inject
    lateinit var cacheStore: CacheStore

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    /**
     * Stops a second over-norm dialog from opening: it is set once the dialog is shown and cleared
     * by either of its buttons.
     */
    private var isDrinkOverNormShowingNow = false

    /**
     * Keeps the tutorial bubble that is on screen so the banner observer can rebuild it and
     * onDestroyView can dismiss it.
     */
    private var drinkGuideDialog: BubbleShowCase? = null
    /**
     * Built on the first successful drink and reused for each later one in this fragment instance.
     */
    private var wellDoneDialog: WellDoneDialog? = null
    /**
     * Once true, further onFirstLaunch events from the view model are ignored; onDestroyView does
     * not reset it.
     */
    private var isFirstDrinkGuideShown = false
    private var isDrinkGuideShowingNow = false
    /**
     * Last percent written to the label: updateDrinkUi compares it with the new value to skip
     * repeats, starts the count animation from it, and onResume writes it again.
     */
    private var lastPercent = 0f
    private var resumed = false
    /**
     * Set when a drink is started from a click or from the save dialog's confirm button; while it
     * is true showInterAds does not run the start interstitial.
     */
    private var isInDrinkProcess = false

    /**
     * The wave circle and the drink button share handleDrinkClick behind a throttled listener, so
     * quick repeat taps do not queue several drinks; the cup-switch button uses a plain listener.
     */
    override fun initListeners() {
        super.initListeners()

        requireView().findViewById<YPWaveView>(R.id.home_progress_circle).apply {
            setThrottledClickListener {
                handleDrinkClick()
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.drink_btn).apply {
            setThrottledClickListener {
                handleDrinkClick()
            }
        }

        requireView().findViewById<AppCompatImageButton>(R.id.instaBtn).apply {
            setThrottledClickListener {
                notificationsAndDialogs.showInstaDialog(requireActivity())
            }
        }

        requireView().findViewById<AppCompatImageButton>(R.id.changeBtn).apply {
            setOnClickListener { goSwitchCup() }
        }
    }

    override fun initObservers() {
        super.initObservers()

        // The guard keeps the tutorial bubble to a single showing even if the event arrives again
        // in this fragment instance.
        viewModel.onFirstLaunch.observeForUi {
            if (!isFirstDrinkGuideShown) {
                onFirstLaunch()
            }
        }

        // Invalidating the menu makes onCreateOptionsMenu run again, so it can switch to the promo
        // menu.
        subscriptionPromoHandler.onShowPromo.observeForUi { requireActivity().invalidateOptionsMenu() }

        viewModel.onShowShareDialog.observeForUi {
            notificationsAndDialogs.showShareDialog(requireActivity())
        }

        viewModel.onShowInstaDialog.observeForUi {
            notificationsAndDialogs.showInstaDialog(requireActivity())
        }

        viewModel.onAskForReview.observeForUi {
            askForReview()
        }

        viewModel.onSuccessDrink.observeForUi { state ->
            onSuccessDrink(state)
        }

        viewModel.onShowSaveDialog.observeForUi {
            showSaveDialog()
        }

        viewModel.onShowCancelDrinkReminderToday.observeForUi {
            showDrinkOverNorm()
        }

        // setStateInfo goes first so the circle's maximum and the cup image are set before
        // updateDrinkUi writes the progress and the percent.
        viewModel.onUpdateUi.observeForUi { uiModel ->
            setStateInfo(uiModel.state)
            updateDrinkUi(uiModel)
        }

        (activity as? MainActivity)?.let {
            // The banner's new visibility value is not read; if the tutorial bubble is on screen,
            // it is dismissed and built again against the drink button, then shown.
            it.onChangeBottomAdBannerEnable.observeForUi { isVisible ->
                if (isDrinkGuideShowingNow) {
                    drinkGuideDialog?.dismiss()
                    drinkGuideDialog = buildDrinkGuideDialog()
                    drinkGuideDialog?.show()
                }
            }
        } ?: Log.w("Failed to correct process bottom ad banner changing ui")

        // Waits 5 seconds, then collects the connectivity flow; each time it reports a connection,
        // a banner is preloaded on the main thread if none is cached or the cached one needs a new
        // ad. collectLatest cancels the block still running for an older value.
        launch {
            delay(5_000)
            NetworkConnection.getInstance(requireContext()).getConnectionStateFlow().collectLatest {
                if (it) {
                    cacheStore.bannerAd?.let { ad ->
                        if (ad.isNeedToLoadNewAd()) {
                            launch(Dispatchers.Main) {
                                cacheStore.preloadBannerAdIfNeed(requireActivity())
                            }
                        }
                    } ?: launch(Dispatchers.Main) {
                        cacheStore.preloadBannerAdIfNeed(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Fills the screen from the cached state with isAnimate false, so the percent label is set
     * directly and not counted up.
     */
    override fun initViews() {
        super.initViews()

        setStateInfo(stateHolder.state)
        updateDrinkUi(HomeViewModel.HomeUiModel(
            stateHolder.state,
            HomeViewModel.DailyDrinkDetails(
                cacheStore.todayDrinks,
                stateHolder.state
            ),
            false
        ))
    }

    /**
     * setHasOptionsMenu makes the fragment receive the menu callbacks below; the banner preload
     * starts early only when nothing is cached yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (cacheStore.bannerAd == null) {
            cacheStore.preloadBannerAdIfNeed(requireActivity())
        }
    }

    /**
     * The banner is passed as a lambda, so the dialog reads the cached banner at the time it needs
     * it. On close: if the banner was watched to the end it is reloaded; then, when
     * ads_well_done_after and isNeedShowAd both hold, an interstitial runs, except on the first
     * drink unless first_drink_interstitial_show is on (first drink with that flag off only logs);
     * finally the view model may send the user to the subscription screen.
     */
    private fun buildWellDoneDialog(): WellDoneDialog {
        Log.i("Build WellDoneDialog")
        return WellDoneDialog(requireContext(), { cacheStore.bannerAd }, adManager, { isFinishWatchForBannerAd ->
            if (isFinishWatchForBannerAd) {
                onFinishShowBanner()
            }

            if (viewModel.remoteDataStore.getBoolean("ads_well_done_after") && adManager.isNeedShowAd) {
                if (!viewModel.isFirstDrink() || viewModel.remoteDataStore.getBoolean("first_drink_interstitial_show")) {
                    adManager.runAd(AdManager.AdTypePreset.Interstitial(requireActivity()))
                } else {
                    Log.i("Skip ad as first drink")
                }
            }

            if (viewModel.isGoSubscriptionScreenAfterClose()) {
                goSubscriptionScreen()
            }
        })
    }

    private fun onFinishShowBanner() {
        cacheStore.reloadBanner(requireActivity())
    }

    private fun goSwitchCup() {
        navigateScreen(HomeFragmentDirections.goSwitchCupFragment())
    }

    /**
     * The subscription screen opens only with a network connection; otherwise the no-connection
     * message is shown.
     */
    private fun goSubscriptionScreen() {
        val context = requireContext()
        if (context.isConnectToNetwork()) {
            navigateScreen(HomeFragmentDirections.goSubscriptionFragment())
        } else {
            showNoInternetConnection(context)
        }
    }

    /**
     * The bubble points at drink_btn with its arrow at the bottom and the close action turned off.
     * Tapping the highlighted button logs tutorial completion, closes the bubble, puts back the
     * normal button background and then performs a real drink through handleDrinkClick.
     */
    private fun buildDrinkGuideDialog(): BubbleShowCase {
        return BubbleShowCaseBuilder(requireActivity())
            .title(resources.getString(R.string.notif_ok))
            .description(resources.getString(R.string.tutorial_text))
            .targetView(requireView().findViewById<RelativeLayout>(R.id.drink_btn))
            .backgroundColor(Color.WHITE)
            .imageResourceId(R.drawable.icon_tutorial)
            .titleTextSize(18)
            .textColor(ContextCompat.getColor(requireActivity(), R.color.textDarkGray))
            .descriptionTextSize(18)
            .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
            .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
            .disableCloseAction(true)
            .listener(object : BubbleShowCaseListener {
                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                    analytics.log("event_name_completed_tutorial", AnalyticsLogSource.Firebase())
                    bubbleShowCase.dismiss()
                    requireView().findViewById<RelativeLayout>(R.id.drink_btn)
                        .setBackground(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.circle_write_button
                            )
                        )
                    isDrinkGuideShowingNow = false
                    handleDrinkClick()
                }

                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    isDrinkGuideShowingNow = false
                    requireView().findViewById<RelativeLayout>(R.id.drink_btn)
                        .setBackground(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.circle_write_button
                            )
                        )
                }

                // Taps on the dimmed background or on the bubble do nothing, so the guide stays
                // until the drink button is tapped.
                override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                }
            })
            .build()
    }

    /**
     * isInDrinkProcess is set before the network check and stays set when the drink is refused for
     * lack of connection. When the remote flag use_app_without_internet_drink is off, a drink
     * needs a connection; when it is on, the drink goes through offline too.
     */
    private fun handleDrinkClick() {
        isInDrinkProcess = true
        if (!viewModel.remoteDataStore.getBoolean("use_app_without_internet_drink")) {
            val context = requireContext()
            if (context.isConnectToNetwork()) {
                viewModel.onClickDrink()
            } else {
                showNoInternetConnection(context)
            }
        } else {
            viewModel.onClickDrink()
        }
    }

    /**
     * show() does not block, so the flag is cleared as soon as the dialog appears; it becomes true
     * again only if the user confirms, just before onAgreeSaveDrink.
     */
    private fun showSaveDialog() {
        val builder = AlertDialog.Builder(requireActivity(), R.style.DialogTheme2)
        val dialogView = layoutInflater.inflate(R.layout.dialog_save_drink, null)
        builder.setView(dialogView)

        val dialogConformButton = dialogView.findViewById<Button>(R.id.ok_btn)
        val dialogCancelButton = dialogView.findViewById<Button>(R.id.cancel)

        val alertDialog = builder.create()

        dialogConformButton.setOnClickListener {
            alertDialog.dismiss()
            isInDrinkProcess = true
            viewModel.onAgreeSaveDrink()
        }

        dialogCancelButton.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()

        isInDrinkProcess = false
    }

    /**
     * A launch intent with add_drink equal to 2, while the remote auto_drink flag is on, adds a
     * drink at once; any other value, such as 1, does nothing. The extra is then reset to 0 so a
     * later view recreation on the same activity intent adds no second drink.
     */
    private fun handleOpenByIntent() {
        if (requireActivity().intent != null) {
            val addDrink = requireActivity().intent.getIntExtra("add_drink", 0)
            if (addDrink == 2 && viewModel.remoteDataStore.getBoolean("auto_drink")) {
                handleDrinkClick()
            }
            requireActivity().intent.putExtra("add_drink", 0)
        }
    }

    /**
     * The terms dialog is shown here only when the remote show_terms_dialog_place value equals the
     * first-drink constant. The drink button gets the tutorial background, and the bubble's
     * target-click listener puts the normal one back.
     */
    private fun onFirstLaunch() {
        Log.i("Show first launch guide")
        val guideDialog = buildDrinkGuideDialog()

        if (viewModel.remoteDataStore.getLong("show_terms_dialog_place") == RemoteConfigKey.TERMS_DIALOG_SHOW_ON_FIRST_DRINK_VALUE) {
            notificationsAndDialogs.showTermsDialogIfNeed(requireActivity())
        }

        drinkGuideDialog = guideDialog
        requireView().findViewById<RelativeLayout>(R.id.drink_btn)
            .setBackground(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.circle_tutorial
                )
            )
        guideDialog.show()
        isFirstDrinkGuideShown = true
        isDrinkGuideShowingNow = true
    }

    private fun setPercent(percent: Int) {
        requireView().findViewById<AppCompatTextView>(R.id.home_progress_text).apply {
            text = "${percent}%"
        }
    }

    /**
     * Metric sets the maximum and progress in ml. Imperial converts the maximum with Utils.mlTofl
     * and the progress with the factor 0.033814, rounded: 500 ml gives 16.907, shown as 17. Any
     * other unit is only logged and the circle is left as it was.
     */
    private fun updateDrinkUi(uiModel: HomeViewModel.HomeUiModel) {
        Log.i("updateDrinkUi")
        requireView().findViewById<YPWaveView>(R.id.home_progress_circle).apply {
            when (uiModel.state.settings.volumeUnitType) {
                MeasurementSystem.METRIC -> {
                    setUnit(resources.getString(R.string.ml))
                    setMax(uiModel.state.drink.dailyDrinkNorm)
                    setProgress(uiModel.dailyDrink.totalDrinkMl)
                    requireView().findViewById<TextView>(R.id.capacity_value).text =
                        resources.getString(
                            R.string.value_ml,
                            uiModel.state.drink.defaultDrinkCapacity.toString()
                        )
                }

                MeasurementSystem.IMPERIAL -> {
                    setUnit(resources.getString(R.string.fl))
                    setMax(Utils.mlTofl(uiModel.state.drink.dailyDrinkNorm))
                    setProgress(
                        (uiModel.dailyDrink.totalDrinkMl * 0.033814).roundToInt()
                    )
                    requireView().findViewById<TextView>(R.id.capacity_value).text =
                        resources.getString(
                            R.string.value_fl,
                            Utils.mlTofl(uiModel.state.drink.defaultDrinkCapacity).toString()
                        )
                }

                else -> {
                    Log.w("Unhandled metric value = ${uiModel.state.settings.volumeUnitType}")
                }
            }
        }

        // The percent always comes from millilitres, whatever the display unit: 750 ml of a 2000
        // ml goal gives 37.5, shown as 37 because toInt truncates. A zero goal gives an infinite
        // or NaN float, which toInt turns into Int.MAX_VALUE or 0.
        val percent =
            (uiModel.dailyDrink.totalDrinkMl * 100).toFloat() / uiModel.dailyDrink.goalDrinkMl
        if (lastPercent != percent) {
            // The animation counts from the last truncated percent to the new one; when isAnimate
            // is false the label is set in one step.
            if (uiModel.isAnimate) {
                animateTextView(lastPercent.toInt(), percent.toInt(), requireView().findViewById(
                    R.id.home_progress_text))
            } else {
                setPercent(percent.toInt())
            }
            lastPercent = percent
        }

        toolbarNotificationHandler.buildNotification(uiModel.state)
    }

    /**
     * A daily norm of zero or less is only logged and the screen is still filled. Any recorded
     * drink makes showInterAds check its conditions, and since this runs on every UI update, those
     * checks, not this call, limit how often the ad appears.
     */
    private fun setStateInfo(state: StateModel) {
        Log.i("setStateInfo")
        with(state) {
            if (drink.dailyDrinkNorm <= 0L) {
                Log.e("Open app with not generated daily norm")
            }

            if (statistics.drinkCount > 0) {
                showInterAds()
            }

            // The first pass gives every non-metric unit the mlTofl maximum and the fl capacity
            // label.
            requireView().findViewById<YPWaveView>(R.id.home_progress_circle).apply {
                when (settings.volumeUnitType) {
                    MeasurementSystem.METRIC -> {
                        setMax(drink.dailyDrinkNorm)
                        requireView().findViewById<TextView>(R.id.capacity_value).text =
                            resources.getString(
                                R.string.value_ml,
                                drink.defaultDrinkCapacity.toString()
                            )
                    }

                    else -> {
                        setMax(Utils.mlTofl(drink.dailyDrinkNorm))
                        requireView().findViewById<TextView>(R.id.capacity_value).text =
                            resources.getString(
                                R.string.value_fl,
                                Utils.mlTofl(drink.defaultDrinkCapacity).toString()
                            )
                    }
                }
            }

            val drinkCapacity = drink.defaultDrinkCapacity
            // Capacities matching CAP50 and CAP100 both show cup_100, CAP150 shows cup_200, CAP200
            // cup_300, CAP300 cup_400, and any other value falls back to cup_500.
            when (drinkCapacity) {
                TypeCup.CAP50.type -> {
                    requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_100)
                }
                TypeCup.CAP100.type -> {
                    requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_100)
                }
                TypeCup.CAP150.type -> {
                    requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_200)
                }
                TypeCup.CAP200.type -> {
                    requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_300)
                }
                TypeCup.CAP300.type -> {
                    requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_400)
                }
                else -> {
                    requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_500)
                }
            }

            // This second pass sets the maximum again: the metric value is the same, imperial uses
            // the 0.033814 factor rounded, and other units keep the value from the first pass.
            requireView().findViewById<YPWaveView>(R.id.home_progress_circle).apply {
                when (settings.volumeUnitType) {
                    MeasurementSystem.METRIC -> {
                        setMax(drink.dailyDrinkNorm)
                    }

                    MeasurementSystem.IMPERIAL -> {
                        setMax((drink.dailyDrinkNorm * 0.033814).roundToInt())
                    }

                    else -> {
                        Log.w("Unhandled metric value = ${settings.volumeUnitType}")
                    }
                }
            }
        }
    }

    /**
     * Needs show_interstitial_on_start, isNeedShowAd, first_drink_interstitial_show, no drink in
     * progress and a BaseActivity host. The shared App.resumedTimeStart then limits the rate: with
     * remote_resume_ads_min at 3 the window is 180000 ms, so 200000 ms since the last mark shows
     * the ad and resets the mark; zero means no mark yet, and the ad shows.
     */
    private fun showInterAds() {
        if (
            viewModel.remoteDataStore.getBoolean("show_interstitial_on_start")
            && adManager.isNeedShowAd
        ) {
            analytics.log("home_ads_show", AnalyticsLogSource.Firebase())
            if (viewModel.remoteDataStore.getBoolean("first_drink_interstitial_show")
                && !isInDrinkProcess
                && activity != null && activity is BaseActivity
            ) {
                if (App.resumedTimeStart == 0L ||
                    System.currentTimeMillis() - App.resumedTimeStart > viewModel.remoteDataStore.getLong(
                        "remote_resume_ads_min"
                    ) * 60_000
                ) {
                    App.resumedTimeStart = System.currentTimeMillis()
                    resumed = true
                    adManager.runAd(AdManager.AdTypePreset.Interstitial(requireActivity()))
                }
            }
        }
    }

    /**
     * Reuses the save-drink layout with new title, text and Yes/No labels: Yes only closes the
     * dialog, No also cancels today's drink reminders through the view model.
     */
    private fun showDrinkOverNorm() {
        if (isDrinkOverNormShowingNow) {
            // protect from call more than one time
            return
        }

        val builder = AlertDialog.Builder(requireActivity(), R.style.DialogTheme2)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_save_drink, null)
        builder.setView(dialogView)

        val dialogConformButton = dialogView.findViewById<Button>(R.id.ok_btn)
        val dialogCancelButton = dialogView.findViewById<Button>(R.id.cancel)

        val tvDialogTitle = dialogView.findViewById<TextView>(R.id.plan1)
        val tvDialogLabel = dialogView.findViewById<TextView>(R.id.text)

        dialogConformButton.text = resources.getString(R.string.yes)
        dialogCancelButton.text = resources.getString(R.string.no)

        tvDialogTitle.text = resources.getString(R.string.congratulations)
        tvDialogLabel.text = resources.getString(R.string.total_full)
        val alertDialog = builder.create()

        dialogConformButton.setOnClickListener {
            alertDialog.dismiss()
            isDrinkOverNormShowingNow = false
        }

        dialogCancelButton.setOnClickListener {
            alertDialog.dismiss()
            viewModel.onCancelDrinkReminderToday()
            isDrinkOverNormShowingNow = false
        }

        alertDialog.show()

        isDrinkOverNormShowingNow = true
    }

    /**
     * Uses the Play in-app review API: the request runs asynchronously, the flow starts only if
     * the request succeeded and the fragment still has an activity, and the analytics event is
     * logged when the flow completes, whether or not a review was left.
     */
    private fun askForReview() {
        if (context != null) {
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    if (activity != null) {
                        val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                        flow.addOnCompleteListener {
                            analytics.log("promo_rate_us", AnalyticsLogSource.Firebase())
                        }
                    }
                }
            }
        } else {
            Log.w("Can't make process as Context is null")
        }
    }

    /**
     * With ads on, the first recorded drink (count 1) sends the AfterFirstDrink system event and
     * runs an interstitial only if first_drink_interstitial_show is on; every later drink runs
     * one. The well-done dialog and the notification update happen whether ads are on or off.
     */
    private fun onSuccessDrink(model: StateModel) {
        if (adManager.isNeedShowAd) {
            if (model.statistics.drinkCount == 1L) {
                systemEventHandler.onSystemEvent(
                    SystemEventHandler.SystemEvent.AfterFirstDrink,
                    requireActivity()
                )

                if (viewModel.remoteDataStore.getBoolean("first_drink_interstitial_show")) {
                    adManager.runAd(AdManager.AdTypePreset.Interstitial(requireActivity()))
                }
            } else {
                adManager.runAd(AdManager.AdTypePreset.Interstitial(requireActivity()))
            }
        }

        showWellDoneDialog()
        toolbarNotificationHandler.buildNotification(model)
    }

    /**
     * Builds the dialog on first use and stores it, so later drinks reuse the same instance.
     */
    private fun showWellDoneDialog() {
        Log.i("showWellDoneDialog")

        val builtWellDoneDialog = wellDoneDialog
        if (builtWellDoneDialog == null) {
            Log.i("Well done dialog is not ready. start build.")
            val newWellDoneDialog = buildWellDoneDialog()
            wellDoneDialog = newWellDoneDialog
            newWellDoneDialog.show()
        } else {
            builtWellDoneDialog.show()
        }
    }

    /**
     * Runs an integer ValueAnimator from the start to the end value over 1500 ms by default,
     * writing each frame's value with a percent sign.
     */
    private fun animateTextView(
        initialValue: Int,
        finalValue: Int,
        textview: TextView,
        duration: Long = 1500L
    ) {
        val valueAnimator = ValueAnimator.ofInt(initialValue, finalValue)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animator ->
            textview.text = "${animator.animatedValue}%"
        }
        valueAnimator.start()
    }

    /**
     * Dismisses the guide so it does not outlive the view, and clears the flag so the banner
     * observer does not rebuild it against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        drinkGuideDialog?.dismiss()
        isDrinkGuideShowingNow = false
    }

    /**
     * With ads on, the toolbar gets the promo or the plain menu depending on
     * subscriptionPromoHandler; with ads off it gets only the share menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if (adManager.isNeedShowAd) {
            if (subscriptionPromoHandler.isNeedToShowPromo) {
                menuInflater.inflate(R.menu.toolbar_menu_promo, menu)
            } else {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
        } else {
            menuInflater.inflate(R.menu.share, menu)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * Returns the superclass result, so handling the promo and share items here does not stop
     * other handling of the selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_promo -> goSubscriptionScreen()
            R.id.navigation_share -> {
                if (context != null) {
                    notificationsAndDialogs.showShareDialog(requireActivity())
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Intent handling runs on each view creation, and the AfterFirstLaunchSetup event is sent each
     * time the view is created while no drink has been recorded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleOpenByIntent()
        if (stateHolder.state.statistics.drinkCount == 0L) {
            systemEventHandler.onSystemEvent(SystemEventHandler.SystemEvent.AfterFirstLaunchSetup, requireActivity())
        }
    }

    /**
     * Writes the label again from lastPercent without animation, so it shows the latest computed
     * value after the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).showAllHomeViews()

        setPercent(lastPercent.toInt())
    }
}
