/*
 * The main screen hosts a bottom navigation bar that swaps the home, history and settings
 * fragments into one container and recolours the toolbar and bar to match each tab. On creation it
 * injects the profile manager, configures remote config, starts the ad SDKs and loads an adaptive
 * banner once the layout has a width. An event-bus subscription decides whether that banner is
 * visible. It also registers two silent, low-importance notification channels and reacts to launch
 * extras that either select the settings tab or forward a drink request to the splash screen. The
 * companion holds the shared remote config instance and builds the ongoing progress notification
 * from today's Realm drink records.
 */
package com.ab.drinkwaterapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import butterknife.BindView
import butterknife.ButterKnife

import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Drink
import com.ab.drinkwaterapp.ui.activity.BaseActivity
import com.ab.drinkwaterapp.ui.activity.SplashActivity
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew
import com.ab.drinkwaterapp.ui.main.HistoryFragment
import com.ab.drinkwaterapp.ui.main.HomeFragment
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.ui.main.SettingsFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.ForceUpdateChecker
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.interfaces.Callback
import com.ab.drinkwaterapp.utils.view.IntroVideoView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.squareup.otto.Subscribe

import io.realm.Realm

import kotlinx.android.synthetic.main.activity_main.*

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

class MainActivity : BaseActivity(), ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Guards the global layout listener so the banner loads only once, even though that listener
     * keeps firing on every later layout pass.
     */
    private var initialLayoutComplete = false

    @BindView(R.id.bottom_menu)
    lateinit var navigation: BottomNavigationView
    @BindView(R.id.toolbar_text)
    lateinit var toolbarText: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.bottom_shadow)
    lateinit var bottomShadow: View
    @BindView(R.id.video)
    lateinit var videoView: IntroVideoView

    /**
     * Created in code in onCreate rather than bound by ButterKnife; onResume, onPause and
     * onDestroy forward lifecycle calls to it, so it must be assigned before any of them run.
     */
    lateinit var mAdView: AdView

    lateinit var banner: IronSourceBannerLayout

    /**
     * Filled by the dagger callback in onCreate; reading it before that injection throws, because
     * it is lateinit.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Registering before init is called below means later OnAdsRefresh posts also reach init;
        // onDestroy unregisters.
        BusHelper.register(this)
        ButterKnife.bind(this)
        // Injection has to finish before the profile check further down reads mProfileManager.
        dagger(object : Callback<AppComponent> {
            override fun action(component: AppComponent) {
                component.inject(this@MainActivity)
            }
        })
        setSupportActionBar(toolbar)

        // Remote values may be refetched at most once every 3600 seconds (one hour); until a fetch
        // completes, getBoolean returns the XML defaults set two lines below.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        MobileAds.initialize(this) { }

        MoPub.initializeSdk(this, SdkConfiguration.Builder(resources.getString(R.string.mopub))
                .build(), null)

        // mAdView exists from this point, so init below can set its visibility even though the
        // banner itself loads only after layout.
        mAdView = AdView(this)
        bannerView.addView(mAdView)
        // the banner size depends on the container width, so load it after the first layout pass
        bannerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
        // Called directly once to apply banner visibility at start-up; later bus posts call it
        // again.
        init(BusHelper.OnAdsRefresh())

        ForceUpdateChecker.with(this).onUpdateNeeded(this).check()


        // A missing storage, a missing user or an empty user sends the person to the welcome flow,
        // and finishAffinity closes this task's activities first.
        if (mProfileManager.userStorage == null || mProfileManager.user == null
                        || mProfileManager.user!!.isEmptyUser) {
            finishAffinity()
            val i = Intent(this, WelcomeActivityNew::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
        }

        // The selected id is set before the listener is attached, so no callback runs here, and
        // the home fragment is added directly on the next line.
        navigation.selectedItemId = R.id.navigation_home
        addFragment(HomeFragment(), false)
        // Each tap builds a new fragment instance and replaces the current one without a back
        // stack entry; returning true keeps the tapped item shown as selected. Home gets the blue
        // styling, and the other two tabs get the white styling.
        navigation.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.navigation_home -> {
                        navigationBlue()
                        addFragment(HomeFragment(), false)
                        toolbarText.text = resources.getString(R.string.home_title)
                    }
                    R.id.navigation_reports -> {
                        navigationWhite()
                        addFragment(HistoryFragment(), false)
                        toolbarText.text = resources.getString(R.string.menu_history)
                    }
                    R.id.navigation_profile -> {
                        navigationWhite()
                        addFragment(SettingsFragment(), false)
                        toolbarText.text = resources.getString(R.string.menu_my_profile)
                    }
                }
                return true
            }
        })

        // Notification channels exist only from API 26. Both channels are low importance with
        // sound removed. The second one uses CHANNEL_ID_STATIC, the id that buildStaticNotif posts
        // to, and reuses the default channel name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelId : String = getString(R.string.default_notification_channel_id)
            val channelName : String = getString(R.string.default_notification_channel_name)
            val notificationManager : NotificationManager? = getSystemService(NotificationManager::class.java)

            val notificationChannel : NotificationChannel = NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setSound(null, null)
            notificationManager?.createNotificationChannel(notificationChannel)

            val channelIdStatic : String = NotificationsAndDialogs.CHANNEL_ID_STATIC
            val channelNamStatic  : String = getString(R.string.default_notification_channel_name)
            val notificationChannelStatic : NotificationChannel = NotificationChannel(channelIdStatic,
                    channelNamStatic, NotificationManager.IMPORTANCE_LOW)
            notificationChannelStatic.setSound(null, null)
            notificationManager?.createNotificationChannel(notificationChannelStatic)
        }

        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
                OnCompleteListener<InstanceIdResult> { task ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }

                    // Get new Instance ID token
                    val token: String? = task.result?.token
                })

        // Each handled extra is reset to its default in the intent, so the same intent does not
        // trigger the action a second time. Example: the notification from buildStaticNotif sends
        // add_drink = 1; if the remote flag auto_drink is true, SplashActivity is started with
        // add_drink = 2.
        if (intent != null) {
            if (intent.getBooleanExtra("settings_tab", false)) {
                // This change happens after the listener is attached, so the listener runs and
                // swaps in the settings fragment with the white styling.
                navigation.selectedItemId = R.id.navigation_profile
                intent.putExtra("settings_tab", false)
            }
            else if (intent.getIntExtra("add_drink", 0) == 1) {
                if (remoteConfig != null) {
                    if (remoteConfig.getBoolean("auto_drink")) {
                        Log.e("2222222222", "main - ADD_DRINK 2")
                        val i = Intent(this, SplashActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        i.putExtra("add_drink", 2)
                        startActivity(i)
                    }
                }
                intent.putExtra("add_drink", 0)
            }
        }
    }

    /**
     * Runs once from the global layout listener, so adSize sees a measured bannerView. The ad unit
     * id and size are set before loadAd. If a load fails, the listener requests another ad with
     * the same kind of request.
     */
    private fun loadBanner() {
        mAdView.adUnitId = resources.getString(R.string.admob_banner_main_id)
        mAdView.adSize = adSize
        //test
        mAdView.loadAd(AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build())
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {

            }

            override fun onAdFailedToLoad(errorCode: Int) {
                //test
                mAdView.loadAd(AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build())
            }
        }
    }

    /**
     * Converts the banner container width from pixels to density-independent units and asks for an
     * adaptive banner for the current orientation. If the container is not measured yet (width 0),
     * the full screen width is used instead. Example: a 1080-pixel container at density 2.75 gives
     * 1080 / 2.75 = 392.7, which is truncated to 392.
     */
    private val adSize: AdSize
        get() {
            val windowManager = windowManager
            val display = windowManager.defaultDisplay

            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = bannerView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth)
        }
    // replaces the fragment shown in the container
    protected fun addFragment(fragment: Fragment, backStack: Boolean) {
        // Without backStack, pressing back leaves the activity instead of returning to the
        // previous tab.
        val transaction = supportFragmentManager!!.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        if (backStack) {
            transaction.addToBackStack(fragment.tag)
        }
        transaction.commit()
    }

    /**
     * Subscribed on the bus, so any OnAdsRefresh post re-evaluates ad visibility; the event's
     * content is not read. The banner is shown only when the remote flag show_banner_ads is true
     * and the is_pro preference, which defaults to false, is not set. Otherwise both the ad view
     * and its container are hidden.
     */
    @Subscribe
    fun init(e: BusHelper.OnAdsRefresh) {
        (application as App).reloadSubscribe()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        if (remoteConfig.getBoolean("show_banner_ads")
                && !sharedPreferences.getBoolean("is_pro", false)) {
            mAdView.visibility = View.VISIBLE
        } else {
            mAdView.visibility = View.GONE
            bannerView.visibility = View.GONE
        }
    }

    /**
     * Called by ForceUpdateChecker when it finds an update is needed. The positive button opens
     * updateUrl in a new task through an ACTION_VIEW intent. The negative button finishes this
     * activity, so declining leaves the main screen.
     */
    override fun onUpdateNeeded(updateUrl: String) {
        val dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.new_vers_available))
                .setMessage(getString(R.string.update_app))
                .setPositiveButton(getString(R.string.update),
                        DialogInterface.OnClickListener { di, i ->
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        })
                .setNegativeButton(getString(R.string.no_tnks), object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        finish()
                    }
                }).create()
        dialog.show()
    }

    /**
     * Restarts the background video on every resume. The video is addressed by an android.resource
     * URI built from the package name.
     */
    override fun onResume() {
        mAdView.resume()
        super.onResume()
        IronSource.onResume(this)

        // VIDEO
        val uri = "android.resource://" + packageName + "/2131755009"
        try {
            // From API 26 the view is told not to request audio focus, so other apps' playback is
            // not interrupted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }
            videoView.setVideoURI(Uri.parse(uri))
            videoView.start()

            // Looping can only be set once the media player is prepared, so it is set in this
            // callback. The error listener returns false, which leaves error handling to the
            // VideoView's default behaviour.
            videoView.setOnPreparedListener {
                it.isLooping = true
            }

            videoView.setOnErrorListener { mp, what, extra -> false }

        }

        catch (e: Exception) {
            // Any failure while setting up the video is logged, and the activity carries on
            // without it.
            Log.e("Error", e.localizedMessage)
            e.printStackTrace()
        }
    }

    /**
     * Mirrors onResume: the ad view and IronSource are paused together with the activity.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onDestroy() {
        mAdView.destroy()
        // Pairs with the register call in onCreate, so bus events stop reaching this activity once
        // it is destroyed.
        BusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * After a recreate request, the home tab is selected again and a fresh home fragment is placed
     * in the container.
     */
    override fun recreate() {
        super.recreate()
        navigation.selectedItemId = R.id.navigation_home
        addFragment(HomeFragment(), false)
    }

    /**
     * White bars with dark toolbar text and a visible bottom shadow, used by the history and
     * settings tabs. navigationBlue restores the home look: a transparent toolbar, white text and
     * a hidden shadow.
     */
    fun navigationWhite() {
        if (navigation != null && toolbar != null) {
            navigation.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            navigation.itemIconTintList = ContextCompat.getColorStateList(this, R.color.tab_text_selector_white)
            navigation.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_text_selector_white)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            toolbarText.setTextColor(ContextCompat.getColor(this, R.color.textDarkGray))
            bottomShadow.visibility = View.VISIBLE
        }
    }
    fun navigationBlue() {
        if (navigation != null && toolbar != null) {
            navigation.setBackgroundColor(ContextCompat.getColor(this, R.color.bottomViewColor))
            navigation.itemIconTintList = ContextCompat.getColorStateList(this, R.color.tab_text_selector_blue)
            navigation.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_text_selector_blue)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            toolbarText.setTextColor(ContextCompat.getColor(this, R.color.white))
            bottomShadow.visibility = View.GONE
        }
    }
    companion object {

        /**
         * A single remote config instance held by the companion, created when the companion is
         * first initialised, so every reader in this class sees the same settings and defaults.
         */
        lateinit var remoteConfig : FirebaseRemoteConfig
        init {
            remoteConfig = FirebaseRemoteConfig.getInstance()
        }
        var USER_ITEM = "user_item"

        // ongoing notification with today's drinking progress
        fun buildStaticNotif(mProfileManager: ProfileManager, context: Context) {
            // Drinks are matched on their day, month and year fields. Calendar months start at
            // zero, so the month is shifted by one; for example, March is queried as 3. Each
            // matching drink's capacity is added to current, and a null capacity throws.
            val calendar = Calendar.getInstance()
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)
            val drinks = ArrayList<Drink>()
            var current = 0
            val realm = Realm.getDefaultInstance()
            for (drink in realm.where(Drink::class.java)
                    .equalTo("day", day)
                    .equalTo("month", month)
                    .equalTo("year", year).findAll()) {
                drinks.add(drink)
                current += drink.capacity!!
            }
            // The Realm instance is closed only after the loop, because the query results are
            // valid only while it is open; the total has already been copied into a plain Int.
            realm.close()
            // Tapping the notification clears the task and opens this activity with add_drink = 1,
            // which onCreate handles. Request code 0 with FLAG_UPDATE_CURRENT means each rebuild
            // updates the same pending intent instead of creating a new one.
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("add_drink", 1)
            val activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val remoteViews = RemoteViews(context.packageName, R.layout.notification_static)

            // The user must be present here, or this throws. A volumeUnitType of 1 shows
            // millilitres; any other value runs both the current amount and the norm through
            // Utils.mlTofl and formats them with value_fl.
            val user = mProfileManager.user!!
            if (user.volumeUnitType == 1) {
                remoteViews.setTextViewText(R.id.current, current.toString())
                remoteViews.setTextViewText(R.id.total,
                        "/" + context.resources.getString(R.string.value_ml, user.totalDrinkNorma.toString()))
            } else {
                remoteViews.setTextViewText(R.id.current, Utils.mlTofl(current).toString())
                remoteViews.setTextViewText(R.id.total,
                        "/" + context.resources.getString(R.string.value_fl, Utils.mlTofl(user.totalDrinkNorma).toString()))
            }
            remoteViews.setTextViewText(R.id.time, user.nextAlert)
            // The percentage of the daily norm is truncated, e.g. 750 drunk of a 2000 norm gives
            // 75000 / 2000 = 37.5, which becomes 37. Values over 100 are passed on unchanged.
            val normaPercent = ((current * 100).toFloat() / user.totalDrinkNorma).toInt()
            remoteViews.setProgressBar(R.id.pbCurrent, 100, normaPercent, false)

            // The notification is ongoing and not auto-cancelled, so it stays in the shade.
            // Alerting only once keeps later rebuilds silent. It posts to the static channel
            // created in onCreate.
            val notification = NotificationCompat.Builder(context, NotificationsAndDialogs.CHANNEL_ID_STATIC)
                    .setSmallIcon(R.drawable.ic_notif_drink)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(activity)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setVibrate(longArrayOf(-1L))
                    .setOngoing(true)

            val notificationManager = NotificationManagerCompat.from(context)
            // The fixed id 777 makes each call replace the existing notification instead of adding
            // a new one.
            notificationManager.notify(777, notification.build())
        }
    }
}
