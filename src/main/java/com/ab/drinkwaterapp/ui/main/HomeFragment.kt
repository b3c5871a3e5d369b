/*
 * Runs the home screen, which records a drink at the user's default cup size, stores it in Realm
 * and shows today's total against the daily norm on a wave progress view with a percentage label.
 * `init`, which is also an Otto subscriber for `OnHomeRefresh`, loads the user from
 * `ProfileManager` and sets the scale in ml or fl. It then calls `getDrink`, which adds up today's
 * records again. A tap goes through `startDrink`, then `drink`, then `writeDrink`, which inserts a
 * record and calls `getDrink` again. `drink` then animates the percentage and, after 1.5 s, may
 * show the shared interstitial and the well-done dialog. Ads, promo dialogs and the subscription
 * screen are gated by remote-config flags and the "is_pro" preference, and the Realm instance
 * opened in `onCreateView` is closed in `onDestroy`.
 */
package com.ab.drinkwaterapp.ui.main

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import butterknife.BindView

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Drink
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.BaseActivity
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity
import com.ab.drinkwaterapp.ui.activity.SubscriptionBonusActivity
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.view.YPWaveView
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCase
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCaseBuilder
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe

import io.realm.Realm

import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

import javax.inject.Inject

class HomeFragment : BaseFragment() {


    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    /**
     * Wave progress view whose max is the daily norm and whose progress is today's total, both in
     * the unit selected by `volumeUnitType`.
     */
    @BindView(R.id.arc_progress)
    lateinit var arcProgress: YPWaveView

    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Shows the default cup size as text, either in ml or converted to fl.
     */
    @BindView(R.id.capacity_value)
    lateinit var capacityValue: TextView

    /**
     * Percentage of the daily norm reached; `init` and `getDrink` set it directly, while `drink`
     * animates it.
     */
    @BindView(R.id.textPerc)
    lateinit var textPercentage: TextView

    @BindView(R.id.drink_btn)
    lateinit var drinkBtn: View

    @BindView(R.id.img_cup)
    lateinit var imgCup: ImageView

    @BindView(R.id.share_btn)
    lateinit var shareBtn: ImageButton

    @BindView(R.id.insta_btn)
    lateinit var instaBtn: ImageButton

    @BindView(R.id.change_btn)
    lateinit var changeDrinkBtn: ImageButton

    /**
     * Default Realm instance opened in `onCreateView` and closed in `onDestroy`; `writeDrink` and
     * `getDrink` both read and write drinks through it.
     */
    private lateinit var realm: Realm

    @Inject
    lateinit var mDBManager: DBManager

    /**
     * Replaced from `mProfileManager` on every `init`; its `drinkCount` drives the tutorial, the
     * promo dialogs and the ad gating.
     */
    var user: User = User()
    /**
     * Sum of the capacities of today's drinks as stored, converted with `Utils.mlTofl` only for fl
     * display; recomputed from Realm by `getDrink`.
     */
    var totalDrink = 0

    /**
     * Interstitial requested on each resume when remote config allows; separate from
     * `App.mInterstitialAdDrink`, which is the one shown after drinks.
     */
    lateinit var mInterstitialAd: InterstitialAd
    var adsNum = 0
    /**
     * Banner request for the well-done dialog; reused to retry a failed load and rebuilt after the
     * dialog's OK button.
     */
    lateinit var adRequest: AdRequest
    /**
     * Set to true by `drink()`; while it is true, the interstitial loaded in `onResume` is not
     * shown.
     */
    var isDrink = false
    lateinit var mAdView: AdView
    lateinit var logger: AppEventsLogger

    /**
     * Container of the banner inside the well-done dialog, hidden for pro users.
     */
    lateinit var viewAds: View
    /**
     * Time in milliseconds of the last tap handled by `startDrink`; 0 means no tap has happened
     * yet.
     */
    var clickTime: Long = 0

    /**
     * Well-done dialog built once in `onCreateView`; `drink()` only calls `show()` on it, 1.5 s
     * after each drink and only while the fragment is visible.
     */
    lateinit var alertDialog: AlertDialog

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The promo menu item is requested only for non-pro users; `init` repeats this check, so a
     * change to "is_pro" applies on the next refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { ctx ->
            val sPref = PreferenceManager.getDefaultSharedPreferences(ctx)
            val isProVersion = sPref.getBoolean("is_pro", false)
            setHasOptionsMenu(!isProVersion)
        }
    }


    /**
     * Inflates and binds the views, opens Realm and wires the click handlers. It then runs `init`,
     * so the user and totals are loaded before the tutorial check on `drinkCount` and before the
     * notification is built. Finally it handles the "add_drink" intent extra.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        bindViews(this, view)
        realm = Realm.getDefaultInstance()

        logger = AppEventsLogger.newLogger(context)

        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)


        // The fetch is asynchronous, so flags read before it completes see the values that were
        // already active.
        MainActivity.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Log.d("remoteConfig", "Config params updated: $updated")
                } else {
                    Log.d("remoteConfig", "Config params failed" + task.exception)
                }
            }

        // Limited interstitial ad unit; it is only requested in `onResume`.
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = context!!.resources.getString(R.string.admob_interstial_limited)

        // Preloads the shared drink interstitial so it can be ready when the first drink is
        // recorded.
        if (!App.mInterstitialAdDrink.isLoaded) {
            App.mInterstitialAdDrink.loadAd(
                AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build()
            )
        }

        // The wave view and the drink button both record a drink through `startDrink`, so both get
        // its analytics and double-tap guard.
        arcProgress.setOnClickListener {

            startDrink()

        }

        drinkBtn.setOnClickListener {
            startDrink()
        }

        shareBtn.setOnClickListener {
            NotificationsAndDialogs.showShareDialog(context!!,layoutInflater)
        }

        instaBtn.setOnClickListener {
            NotificationsAndDialogs.showInstaDialog(context!!,layoutInflater)
        }


        // Loads the user and today's totals now; without this, the `drinkCount` check below would
        // read the placeholder `User()` the field starts with.
        init(BusHelper.OnHomeRefresh())



        // The cup switch screen changes the default cup size; the new size is shown when
        // `onResume` calls `init`.
        changeDrinkBtn.setOnClickListener {
            activity!!.startActivity(Intent(activity!!, SwitchCupActivity::class.java))
        }


        // With no drinks yet, the button is highlighted and a tutorial bubble points at it.
        // Tapping the target logs tutorial completion, restores the normal background and calls
        // `drink()` directly, which skips `startDrink`'s analytics and double-tap guard.
        if (user.drinkCount == 0) {
            drinkBtn.background =
                ContextCompat.getDrawable(activity!!, R.drawable.circle_tutorial)


                BubbleShowCaseBuilder(activity!!) //Activity instance
                    .title(resources.getString(R.string.notif_ok)) //Any title for the bubble view
                    .description(resources.getString(R.string.tutorial_text)) //More detailed description
                    .targetView(drinkBtn) //View to point out
                    .backgroundColor(Color.WHITE)
                    .imageResourceId(R.drawable.icon_tutorial)
                    .titleTextSize(18)
                    .textColor(ContextCompat.getColor(activity!!, R.color.textDarkGray))
                    .descriptionTextSize(18)
                    .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                    .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE) //Highlight mode
                    .disableCloseAction(true)
                    .listener(object : com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL)
                            firebaseAnalytics.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL, null)
                            bubbleShowCase.dismiss()
                            // Checks the lateinit before use, because reading it uninitialized
                            // would throw.
                            if (this@HomeFragment::drinkBtn.isInitialized) {
                                drinkBtn.background =
                                    ContextCompat.getDrawable(
                                        activity!!,
                                        R.drawable.circle_write_button
                                    )
                            }
                            drink()
                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                            drinkBtn.background =
                                ContextCompat.getDrawable(
                                    activity!!,
                                    R.drawable.circle_write_button
                                )
                        }

                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                        }

                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                        }
                    })
                    .show()

        }

        // Rebuilds the persistent notification from the current profile.
        MainActivity.buildStaticNotif(this.mProfileManager, this.activity!!)


        // The well-done dialog and its banner are set up once here, so later drinks only need to
        // show it.
        val dialogBuilder = AlertDialog.Builder(context, R.style.DialogTheme2)

        val alertLayout = layoutInflater.inflate(R.layout.dialog_drink_ok, null)
        dialogBuilder.setView(alertLayout)


        val okBtn = alertLayout.findViewById<View>(R.id.ok_btn) as Button

        alertDialog = dialogBuilder.create()

        mAdView = alertLayout.findViewById<View>(R.id.adView) as AdView

        viewAds = alertLayout.findViewById<View>(R.id.viewAds)

        val fakeBanner = alertLayout.findViewById<View>(R.id.fake_banner)


        adRequest = AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build()
        mAdView.loadAd(adRequest)
        // A loaded banner hides the `fake_banner` placeholder; a failed load retries at once with
        // the same request.
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                fakeBanner.visibility = View.GONE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                mAdView.loadAd(adRequest)
            }
        }

        // The banner area is visible only when a context exists and "is_pro" is false.
        viewAds.visibility =
            if (context == null || PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "is_pro", false
                )
            ) View.GONE else View.VISIBLE

        // When the remote flag `ads_well_done_after` is on, the drink interstitial is shown here
        // after OK instead of in `drink()`'s delayed block. After the very first drink it is only
        // shown if `first_drink_interstitial_show` is set; otherwise it is reloaded for next time.
        okBtn.setOnClickListener {

            alertDialog.dismiss()

            if (MainActivity.remoteConfig.getBoolean("ads_well_done_after")) {

                if (App.mInterstitialAdDrink.isLoaded
                    && context != null
                    && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                        "is_pro", false
                    )
                ) {


                    // `drink()` has already incremented `drinkCount`, so a value of 1 here means
                    // the drink just recorded was the first one.
                    if (user.drinkCount != 1 || MainActivity.remoteConfig.getBoolean("first_drink_interstitial_show")) {

                        App.mInterstitialAdDrink.show()
                        Log.e("2222222222", "home mInterstitialAdDrink.show() = $Unit")


                        App.mInterstitialAdDrink.show()

                    } else {

                        App.mInterstitialAdDrink.loadAd(
                            AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD")
                                .build()
                        )

                    }
                }

            }


            // After the first drink, non-pro users are sent to the subscription screen when
            // `show_subscribe_window` is on.
            if (user.drinkCount == 1 && MainActivity.remoteConfig.getBoolean("show_subscribe_window") &&
                context != null && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "is_pro", false
                )
            ) {

                val myIntent = Intent(activity, SubscriptionActivity::class.java)
                activity!!.startActivityFromFragment(this, myIntent, 0)

            }

            // Builds a fresh request so the banner is reloaded for the next time the dialog opens.
            adRequest = AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build()

            if (mAdView != null) {
                mAdView.loadAd(adRequest)
            }


        }




        // An "add_drink" value of 2 records a drink automatically when the remote flag
        // `auto_drink` is on. The extra is then reset to 0, so a later recreation of this fragment
        // with the same intent does not record another drink.
        if (activity!!.intent != null) {
            val data = activity!!.intent.getIntExtra("add_drink", 0)
            if (data == 2) {
                if (MainActivity.remoteConfig != null && MainActivity.remoteConfig.getBoolean("auto_drink"))
                    startDrink()
            }
            activity!!.intent.putExtra("add_drink", 0)
        }

        return view
    }

    /**
     * Entry point for taps. It logs a first-drink or home-drink event depending on `drinkCount`,
     * then applies a repeat-tap guard. Example: a tap at t=0 records the drink at once and stores
     * `clickTime`; a tap at t=3000 ms is under 5000 ms, so a confirmation dialog opens and only
     * its OK calls `drink()`. Guarded taps also reset `clickTime`, so taps fewer than 5 s apart
     * keep asking for confirmation.
     */
    fun startDrink() {
        if (user.drinkCount == 0) {
            logger.logEvent("first_drink_action")
            firebaseAnalytics.logEvent("first_drink_action", null)
        } else {
            logger.logEvent("home_drink_action")
            firebaseAnalytics.logEvent("home_drink_action", null)
        }
        // A repeated tap within 5 seconds asks for confirmation before saving
        if (clickTime != 0L && System.currentTimeMillis() - clickTime < 5000) {
            clickTime = System.currentTimeMillis()

            val dialogBuilder = AlertDialog.Builder(context, R.style.DialogTheme2)

            val alertLayout = layoutInflater.inflate(R.layout.dialog_save_drink, null)
            dialogBuilder.setView(alertLayout)


            val okBtn = alertLayout.findViewById<View>(R.id.ok_btn) as Button
            val cancelBtn = alertLayout.findViewById<View>(R.id.cancel) as Button

            val alertDialog = dialogBuilder.create()

            okBtn.setOnClickListener {
                alertDialog.dismiss()
                drink()
            }

            cancelBtn.setOnClickListener {
                alertDialog.dismiss()
            }

            alertDialog.show()
            // Clearing the flag lets an interstitial loaded by `onResume` be shown again.
            isDrink = false
        } else {
            clickTime = System.currentTimeMillis()
            drink()
        }
    }

    /**
     * Counts the label from `initialValue` to `finalValue` over 1500 ms, writing "N%" on each
     * frame; `drink()` waits the same 1500 ms before showing the well-done dialog.
     */
    private fun animateTextView(initialValue: Int, finalValue: Int, textview: TextView) {
        val valueAnimator = ValueAnimator.ofInt(initialValue, finalValue)
        valueAnimator.duration = 1500
        valueAnimator.addUpdateListener { valueAnimator -> textview.text = "${valueAnimator.animatedValue}%" }
        valueAnimator.start()
    }

    /**
     * On each resume, non-pro users get a limited interstitial requested when
     * `show_interstitial_on_start` is on. `init` then refreshes the user and totals, which also
     * picks up a cup changed in the cup switch screen.
     */
    override fun onResume() {
        super.onResume()
        Log.e("111111", "isDrink = $isDrink")
        if (mInterstitialAd != null && MainActivity.remoteConfig != null &&
            context != null &&
            MainActivity.remoteConfig.getBoolean("show_interstitial_on_start") &&
            !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_pro", false)
        ) {

            mInterstitialAd.loadAd(AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build())

            logger.logEvent("home_ads_request")
            firebaseAnalytics.logEvent("home_ads_request", null)
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    logger.logEvent("home_ads_show")
                    firebaseAnalytics.logEvent("home_ads_show", null)

                    // Shows the ad only if the user has drunk before or the first-drink flag is
                    // set, if no drink was just recorded here, and if the host activity is not one
                    // of the subscription screens.
                    if ((user.drinkCount != 0 || MainActivity.remoteConfig.getBoolean("first_drink_interstitial_show")) && !isDrink &&
                        activity != null && activity is BaseActivity && !(activity as BaseActivity).activityName.equals(
                            SubscriptionActivity::class.java.name
                        ) &&
                        !(activity as BaseActivity).activityName.equals(SubscriptionBonusActivity::class.java.name)
                    ) {

                        Log.e("2222222222", "home mInterstitialAd.show()")

                        mInterstitialAd.show()


                    }
                }

                // A failed load is retried immediately with a new request.
                override fun onAdFailedToLoad(p0: Int) {
                    super.onAdFailedToLoad(p0)
                    mInterstitialAd.loadAd(AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build())
                }
            }
        }

        init(BusHelper.OnHomeRefresh())

    }

    /**
     * Records one drink at the default cup size. Promo dialogs are chosen by comparing the count
     * before the increment with remote-config values; for example, `show_share` = 3 opens the
     * share dialog on the fourth drink. Then it saves the count, writes the record, updates the
     * progress and percentage, and schedules the ad and the well-done dialog.
     */
    fun drink() {

        isDrink = true

        if (user.drinkCount == MainActivity.remoteConfig.getLong("show_share").toInt()) {
            logger.logEvent("promo_share")
            firebaseAnalytics.logEvent("promo_share", null)
            NotificationsAndDialogs.showShareDialog(context!!,layoutInflater)
        }

        if (user.drinkCount == MainActivity.remoteConfig.getLong("remote_show_insta").toInt()) {
            NotificationsAndDialogs.showInstaDialog(context!!,layoutInflater)
        }

        if (user.drinkCount == MainActivity.remoteConfig.getLong("remote_remove_ads").toInt()) {
            NotificationsAndDialogs.showRemoveAdsDialog(context!!,layoutInflater)
        }

        if (user.drinkCount == MainActivity.remoteConfig.getLong("show_rate_us").toInt()) {
            logger.logEvent(AppEventsConstants.EVENT_NAME_RATED)
            firebaseAnalytics.logEvent("promo_rate_us", null)

            if (!activity!!.isDestroyed) {
                NotificationsAndDialogs.showRateDialog(context!!, layoutInflater,MainActivity.remoteConfig.getLong("rate_star_google").toInt())
            }
        }


        // The increment comes before saving, so the profile and the later `drinkCount == 1` checks
        // see the new count.
        user.drinkCount++


        mProfileManager.user = user
        writeDrink()

        // A `volumeUnitType` of 1 shows millilitres; any other value converts to fluid ounces.
        if (user.volumeUnitType == 1) {
            arcProgress.setUnit(getResources().getString(R.string.ml));
            arcProgress.setProgress(this.totalDrink);
        } else {
            arcProgress.setProgress(Utils.mlTofl(totalDrink));
            arcProgress.setUnit(getResources().getString(R.string.fl));
        }




        // Computes the percentage before and after this drink. Example: with a norm of 2000 and a
        // cup of 250, a total of 750 gives (750−250)·100/2000 = 25 before and 750·100/2000 = 37.5,
        // truncated to 37 after, so the label counts from 25 to 37.
        val result = (totalDrink - user.capacity_default) * 100 / user.totalDrinkNorma.toFloat()
        val prevDelta = result.toInt()

        val resultAfter = (totalDrink * 100) / user.totalDrinkNorma.toFloat()
        val delta = resultAfter.toInt()

        animateTextView(prevDelta, delta, textPercentage)


        // The 1500 ms delay matches the label animation. If `ads_well_done_after` is off, the
        // interstitial is shown here rather than after the dialog's OK; the well-done dialog then
        // opens if the fragment is still visible.
        Handler().postDelayed({


            if (!MainActivity.remoteConfig.getBoolean("ads_well_done_after")) {


                if (App.mInterstitialAdDrink.isLoaded &&
                    context != null &&
                    !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                        "is_pro", false
                    )
                ) {

                    if (user.drinkCount != 1 || MainActivity.remoteConfig.getBoolean("first_drink_interstitial_show")) {

                        App.mInterstitialAdDrink.show()

                    } else {

                        App.mInterstitialAdDrink.loadAd(
                            AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD")
                                .build()
                        )

                    }

                }

            }

            if (alertDialog != null) {
                if (isVisible) {
                    alertDialog.show()
                }
            }

        }, 1500)


        // Closing, clicking or a failed load of the shared interstitial queues a new request, so
        // an ad can be ready for the next drink. On close, the banner visibility is checked
        // against "is_pro" again.
        App.mInterstitialAdDrink.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                App.mInterstitialAdDrink.loadAd(AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build())

                viewAds.visibility =
                    if (context == null || PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                            "is_pro", false
                        )
                    ) View.GONE else View.VISIBLE
            }

            override fun onAdClicked() {
                super.onAdClicked()
                App.mInterstitialAdDrink.loadAd(AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build())
            }

            override fun onAdFailedToLoad(i: Int) {
                super.onAdFailedToLoad(i)
                App.mInterstitialAdDrink.loadAd(AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build())
            }
        }

        // Updates the persistent notification with the new count and total.
        activity!!.let { MainActivity.buildStaticNotif(mProfileManager, it) }

    }

    /**
     * Called directly and as an Otto subscriber. It loads the user (the `!!` throws if the profile
     * is null) and sets the scale and labels in the selected unit. If the norm is not positive, it
     * asks `ProfileManager` to create one and runs again. The progress set here uses the previous
     * `totalDrink`; `getDrink` below replaces it with today's fresh sum.
     */
    @Subscribe
    fun init(e: BusHelper.OnHomeRefresh) {
        user = mProfileManager.user!!
        if (user.totalDrinkNorma > 0) {
            if (user.volumeUnitType == 1) {

                arcProgress.setMax(user.totalDrinkNorma);
                capacityValue.setText(getResources().getString(R.string.value_ml, user.capacity_default.toString()));
                arcProgress.setProgress(this.totalDrink);
                arcProgress.setUnit(getResources().getString(R.string.ml));
            } else {

                arcProgress.setMax(Utils.mlTofl(user.totalDrinkNorma));
                capacityValue.setText(getResources().getString(R.string.value_fl, Utils.mlTofl(user.capacity_default).toString()));
                arcProgress.setProgress(Utils.mlTofl(this.totalDrink));
                arcProgress.setUnit(getResources().getString(R.string.fl));
            }

            val result = (totalDrink * 100) / user.totalDrinkNorma.toFloat()
            val delta = result.toInt()

            textPercentage.text = delta.toString() + "%"
        } else {
            mProfileManager.createNormaDrink()
            init(e)
        }

        when {
            // Maps the default capacity to a cup drawable; any capacity that matches none of the
            // four constants shows `cup_500`.
            user.capacity_default == Const.Companion.TYPECUP.CAP50.type -> imgCup.setImageResource(R.drawable.cup_100)
            user.capacity_default == Const.Companion.TYPECUP.CAP100.type -> imgCup.setImageResource(R.drawable.cup_200)
            user.capacity_default == Const.Companion.TYPECUP.CAP200.type -> imgCup.setImageResource(R.drawable.cup_300)
            user.capacity_default == Const.Companion.TYPECUP.CAP300.type -> imgCup.setImageResource(R.drawable.cup_400)
            else -> imgCup.setImageResource(R.drawable.cup_500)
        }

        getDrink()
        context?.let { ctx ->
            val sPref = PreferenceManager.getDefaultSharedPreferences(ctx)
            val isProVersion = sPref.getBoolean("is_pro", false)
            setHasOptionsMenu(!isProVersion)
        }
    }

    /**
     * Inserts one `Drink` keyed by a random UUID, with capacity and `type_cup` both set to the
     * default cup size and stamped with the current local date and time. Calling `getDrink` inside
     * the transaction makes `totalDrink` include the new record before `drink()` uses it, and the
     * bus post tells history listeners to refresh.
     */
    private fun writeDrink() {
        realm.executeTransaction { realm ->

            val drink = realm.createObject(Drink::class.java, UUID.randomUUID().toString())
            drink.capacity = user.capacity_default
            drink.type_cup = user.capacity_default

            val c = Calendar.getInstance()
            drink.day = c.get(Calendar.DAY_OF_MONTH)
            // `Calendar.MONTH` is zero-based, so adding 1 stores January as 1, which matches the
            // query in `getDrink`.
            drink.month = c.get(Calendar.MONTH) + 1
            drink.year = c.get(Calendar.YEAR)

            drink.hour = c.get(Calendar.HOUR_OF_DAY)
            drink.min = c.get(Calendar.MINUTE)

            getDrink()

            BusHelper.post(BusHelper.OnHistoryRefresh())

        }
    }

    /**
     * Sums the capacity of every `Drink` whose day, month and year equal today's into
     * `totalDrink`. It updates the views only while the fragment is visible, handles the
     * daily-norm dialog and rebuilds the notification.
     */
    private fun getDrink() {
        val c = Calendar.getInstance()
        val list = realm.where(Drink::class.java)
            .equalTo("day", c.get(Calendar.DAY_OF_MONTH))
                .equalTo("month", c.get(Calendar.MONTH) + 1)
            .equalTo("year", c.get(Calendar.YEAR)).findAll()
        val listData = ArrayList<Drink>()
        totalDrink = 0
        for (drink in list) {
            listData.add(drink)
            totalDrink += drink.capacity!!
        }
        listData.reverse()


        // Example: 1800 of a 2000 norm gives 90; 2100 gives 105, which is above 100.
        val resultAfter = (totalDrink * 100) / user.totalDrinkNorma.toFloat()
        val delta = resultAfter.toInt()

        if (isVisible) {
            if (user.volumeUnitType == 1) {

                capacityValue.text = resources.getString(
                    R.string.value_ml,
                    user.capacity_default.toString()
                )
                arcProgress.progress = totalDrink
                arcProgress.unit = resources.getString(R.string.ml)
                arcProgress.max = user.totalDrinkNorma
            } else {

                capacityValue.text = resources.getString(
                    R.string.value_fl,
                    Utils.mlTofl(user.capacity_default).toString()
                )
                arcProgress.progress = Utils.mlTofl(totalDrink)
                arcProgress.unit = resources.getString(R.string.fl)
                arcProgress.max = Utils.mlTofl(user.totalDrinkNorma)
            }

            textPercentage.text = delta.toString() + "%"
        }

        // The congratulation dialog is shown only once while the daily norm stays reached
        if (delta >= 100 && PreferenceManager.getDefaultSharedPreferences(activity).getInt("full_day", 0) == 0) {

            // Reuses the save-drink layout with replaced texts as a congratulation dialog; its
            // cancel button schedules a reminder for tomorrow through `runAlertTomorrow`.
            val dialogBuilder = AlertDialog.Builder(context, R.style.DialogTheme2)

            val alertLayout = layoutInflater.inflate(R.layout.dialog_save_drink, null)
            dialogBuilder.setView(alertLayout)

            val okBtn = alertLayout.findViewById<View>(R.id.ok_btn) as Button
            val cancelBtn = alertLayout.findViewById<View>(R.id.cancel) as Button
            val title = alertLayout.findViewById<View>(R.id.plan1) as TextView
            val text = alertLayout.findViewById<View>(R.id.text) as TextView

            okBtn.text = resources.getString(R.string.dialog_ok)
            title.text = resources.getString(R.string.congratulations)
            text.text = resources.getString(R.string.total_full)

            val alertDialog = dialogBuilder.create()

            okBtn.setOnClickListener { alertDialog.dismiss() }

            cancelBtn.setOnClickListener {
                alertDialog.dismiss()
                NotificationsAndDialogs.runAlertTomorrow(context!!, mProfileManager)
            }

            alertDialog.show()

            // "full_day" becomes 1 once the dialog is shown and goes back to 0 whenever the
            // percentage is below 100, for example once the date changes and the totals restart.
            // That resets the dialog for the next time the norm is reached.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("full_day", 1).apply()
        } else if (delta < 100) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("full_day", 0).apply()
        }

        // Refreshes the persistent notification with the recomputed totals.
        activity!!.let {  MainActivity.buildStaticNotif(mProfileManager, it) }

    }

    /**
     * Inflates the promo menu only when a context exists and the user is not pro.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.let { ctx ->
            val sPref = PreferenceManager.getDefaultSharedPreferences(ctx)
            val isProVersion = sPref.getBoolean("is_pro", false)
            if (!isProVersion) inflater.inflate(R.menu.promo, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The promo item opens the subscription screen; every item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.navigation_promo) {
            val myIntent = Intent(activity, SubscriptionActivity::class.java)
            activity!!.startActivityFromFragment(this, myIntent, 0)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Closes the Realm opened in `onCreateView`; the `isInitialized` check avoids a throw when no
     * view was ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::realm.isInitialized) {
            realm.close()
        }
    }
}
