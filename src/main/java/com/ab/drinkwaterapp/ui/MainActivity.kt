/*
 * Hosts the app's navigation graph in the nav_fragment container and lets the bottom menu switch
 * between home, history and settings, restyling the toolbar and menu for each tab. onCreate wires
 * the injected ad, analytics and view-model pieces, creates two silent notification channels and
 * acts on launch-intent extras. onStart checks for a forced update, refetches remote values and
 * handles a return from the language screen. The bottom ad banner is shown or hidden by
 * afterSplash, and each change is published through onChangeBottomAdBannerEnable so observers can
 * react to the banner's space.
 */
package com.ab.drinkwaterapp.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.ad.BannerAdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.data.CacheStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.SystemEventHandler
import com.ab.drinkwaterapp.data.db.Database
import com.ab.drinkwaterapp.managers.ProfileMigration
import com.ab.drinkwaterapp.utils.BillingHandler
import com.ab.drinkwaterapp.utils.LocaleManager
import com.ab.drinkwaterapp.utils.UpdateManager
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.permission.PermissionHandler
import com.google.android.gms.ads.LoadAdError
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var migration: ProfileMigration

    @Inject
    lateinit var permissionManager: PermissionHandler

    @Inject
    lateinit var db: Database

    @Inject
    lateinit var cacheStore: CacheStore

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    @Inject
    lateinit var stateHolder: StateHolder

    @Inject
    lateinit var systemEventHandler: SystemEventHandler

    @Inject
    lateinit var bannerAdManager: BannerAdManager

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var billingHandler: BillingHandler

    /**
     * Gets false whenever the banner is hidden, but true only once a banner load succeeds, not
     * when the view is merely made visible.
     */
    val onChangeBottomAdBannerEnable = ActionEvent<Boolean>()

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super so every resource lookup in this activity resolves
        // in the locale chosen through LocaleManager.
        super.attachBaseContext(LocaleManager.onAttachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The ad manager gets this activity before onResume and afterSplash can ask it to load
        // interstitials or banners.
        adManager.setActivity(this)
        lifecycle.addObserver(viewModel)

        //init Analytics
        analyticsHandler.enableGameAnalytics(this)

        setSupportActionBar(toolbar)
        // Set before the listener is attached, so marking home as selected does not trigger
        // navigation or restyling.
        bottom_menu.selectedItemId = R.id.navigation_home
        bottom_menu.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_home -> {
                    navigationBlue()
                    goHomeScreen()
                    toolbar_text.text = resources.getString(R.string.home_title)
                }
                R.id.navigation_reports -> {
                    navigationWhite()
                    goHistory()
                    toolbar_text.text = resources.getString(R.string.menu_history)
                }
                R.id.navigation_profile -> {
                    navigationWhite()
                    goSettings()
                    toolbar_text.text = resources.getString(R.string.menu_my_profile)
                }
            }
        // Returning true keeps the tapped item selected; an id outside the three cases is still
        // accepted without navigating.
        true
        }

        //Set Notification Chanels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(NotificationManager::class.java)
            // Declared var so the same reference can be reused for the second channel below.
            var channel = NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_LOW
            )
            // A null sound with IMPORTANCE_LOW makes the channel silent; the safe call on the next
            // line skips creation if the manager is unavailable.
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)

            // Second silent channel with the fixed id "51"
            val defaultPushChannelName = getString(R.string.default_notification_channel_name)
            channel = NotificationChannel("51", defaultPushChannelName, NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)
        }

        if (this.intent != null) {
            // Selecting the profile tab goes through the listener above, so it applies
            // navigationWhite, opens settings and sets the title; the flag is then set to false so
            // later reads of this intent do not reopen settings.
            if (intent.getBooleanExtra("settings_tab", false)) {
                bottom_menu.selectedItemId = R.id.navigation_profile
                intent.putExtra("settings_tab", false)
            } else if (intent.getIntExtra("add_drink", 0) == 1) {
                if (remoteDataStore.getBoolean("auto_drink")) {
                    goSplashScreen()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Обновляем данные (если были изменены)
        checkUpdate()
        // Runs on every start, so remote values such as auto_drink and show_banner_ads can change
        // while the app is in use.
        remoteDataStore.forceFetch()

        // Если пришли с экрана выбора языка
        val bundle = this.intent.extras
        // The language change flag is read from the launching intent's extras and cleared once
        // handled, so later onStart calls with the same intent do not act on it again.
        if (bundle != null && bundle.getBoolean("isLanguageChange")) {
            // Unlike a tab tap, this path navigates home without restyling the bars or changing
            // the toolbar title or the selected menu item.
            afterSplash()
            goHomeScreen()
            intent.putExtra("isLanguageChange", false)
        }
        // A user with zero recorded drinks does not trigger the UsualAppLaunch event; one or more
        // drinks does.
        if (stateHolder.state.statistics.drinkCount > 0) {
            systemEventHandler.onSystemEvent(SystemEventHandler.SystemEvent.UsualAppLaunch, this)
        }
    }

    override fun onResume() {
        super.onResume()

        // call the onResume function in the onResume activity (mandatory)
        IronSource.onResume(this)

        // IronSource methods
        IronSource.onResume(this)
        // Checked on every resume so an interstitial is ready again after one has been used.
        adManager.reloadInterstitialIfNeed()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the IronSource.onResume call so the SDK tracks the activity's foreground
        // state.
        IronSource.onPause(this)
    }

    private fun checkUpdate() {
        // The check runs in a coroutine; a success is always logged, but only a NeedUpdate result
        // switches to the main dispatcher to build the dialog, and a failure is only logged.
        launch {
            updateManager.checkForUpdate()
                .onSuccess {
                    Log.i("Check app update result = $it")
                    if (it is UpdateManager.UpdateCheckResult.NeedUpdate) {
                        withContext(Dispatchers.Main) {
                            showForceUpdateDialog(it.url)
                        }
                    }
                }
                .onFailure {
                    Log.e(message = "Failed to check update.", exception = it)
                }
        }
    }

    private fun goToAppUpdate(updateUrl: String) {
        // Opens the given URL with whatever app handles ACTION_VIEW, in a new task.
        val intent = Intent("android.intent.action.VIEW", Uri.parse(updateUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun showForceUpdateDialog(updateUrl: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.new_vers_available))
        alertDialogBuilder.setMessage(getString(R.string.update_app))
        // Because the dialog cannot be dismissed with back or an outside tap, the user must either
        // go to the update or press the negative button, which finishes this activity.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.update)) { _, _ -> goToAppUpdate(updateUrl) }
        alertDialogBuilder.setNegativeButton(getString(R.string.no_tnks)) { _, _ -> finish() }
        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    fun afterSplash() {
        // Both conditions must hold: if isNeedShowAd is true but show_banner_ads is false, the
        // banner is hidden and false is emitted.
        if (adManager.isNeedShowAd && remoteDataStore.getBoolean("show_banner_ads")) {
            showBottomAbBanner()
        } else {
            hideBottomAbBanner()
        }
    }

    private fun goSplashScreen() {
        // The nav graph starts on the splash, which goes on to Home; add_drink=2 makes Home record the drink.
        intent.putExtra("add_drink", 2)
    }

    private fun goSettings() {
        // Also called from onCreate (settings_tab), before the host view has its NavController.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment).navController

        // No arguments and no NavOptions, so the nav graph's default transition for this
        // destination applies.
        navController.navigate(R.id.settingsFragment, null, null)
    }

    private fun goHomeScreen() {
        Log.i("Go to Home")
        val navHost = findViewById<FragmentContainerView>(R.id.nav_fragment)
        // Finds the NavController attached to the container view; goHistory does the same lookup.
        val navController = Navigation.findNavController(navHost)

        navController.navigate(R.id.homeFragment, null, null)
    }

    private fun goHistory() {
        val navHost = findViewById<FragmentContainerView>(R.id.nav_fragment)
        val navController = Navigation.findNavController(navHost)

        navController.navigate(R.id.historyFragment, null, null)
    }

    private fun navigationBlue() {
        // Home-tab styling: blue menu selectors, a transparent toolbar with white text and no
        // shadow; both views must exist or nothing changes.
        if (bottom_menu != null && toolbar != null) {
            bottom_menu.setBackgroundColor(ContextCompat.getColor(this, R.color.bottomViewColor))
            bottom_menu.itemIconTintList = ContextCompat.getColorStateList(this, R.color.tab_text_selector_blue)
            bottom_menu.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_text_selector_blue)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            toolbar_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            bottom_shadow.gone()
        }
    }

    /**
     * Inverse of navigationBlue, used for the history and profile tabs: white bars, dark title
     * text and a visible shadow.
     */
    private fun navigationWhite() {
        if (bottom_menu != null && toolbar != null) {
            bottom_menu.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            bottom_menu.itemIconTintList = ContextCompat.getColorStateList(this, R.color.tab_text_selector_white)
            bottom_menu.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_text_selector_white)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            toolbar_text.setTextColor(ContextCompat.getColor(this, R.color.textDarkGray))
            bottom_shadow.visible()
        }
    }

    /**
     * Only the menu and toolbar are hidden; the ad banner keeps its current visibility.
     */
    fun hideAllHomeViews() {
        bottom_menu.gone()
        toolbar.gone()
    }

    fun showAllHomeViews() {
        bottom_menu.visible()
        toolbar.visible()
    }

    fun hideBottomAbBanner() {
        Log.i("Hide bottom ad banner")
        bottom_ad_banner.gone()
        onChangeBottomAdBannerEnable.tryEmit(false)
    }

    private fun showBottomAbBanner() {
        Log.i("Show bottom ad banner")
        // The view is made visible before the ad loads; on a failed load it stays visible and no
        // event is emitted.
        bottom_ad_banner.visible()
        adManager.runAd(
            AdManager.AdTypePreset.BannerLoad(
                BannerAdManager.AdViewAdvanced(bottom_ad_banner),
                object : BannerAdManager.BannerListener {
                    // A counter the banner listener interface requires, starting at zero for this
                    // listener.
                    override var onSuccessInvokeCount: Int = 0

                    override fun onLoadFailed(e: LoadAdError, adView: BannerAdManager.AdViewAdvanced) {
                        // Nothing
                    }

                    override fun onSuccessBannerLoad(adView: BannerAdManager.AdViewAdvanced) {
                        // The interface's default handling runs first, then observers learn the
                        // banner now takes space.
                        super.onSuccessBannerLoad(adView)
                        onChangeBottomAdBannerEnable.tryEmit(true)
                    }
                }
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the permission handler after the framework's own handling, so
        // permission flows that start a settings screen can finish.
        permissionManager.handleOnActivityResult(requestCode, resultCode, data)
    }
}
