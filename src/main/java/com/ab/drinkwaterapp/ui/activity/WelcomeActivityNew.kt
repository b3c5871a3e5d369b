/*
 * Runs the first-launch welcome screen. It shows a seven-page pager that swipes itself on a timer,
 * creates a default user whose units follow the locale, and stores that user. It also creates the
 * notification channels, schedules the first alert and posts an ongoing intake notification built
 * from the stored user. The Register and language buttons lead on to SetupActivity and
 * LanguageActivity. Injection in onCreate must come before any use of mProfileManager, and
 * buildStaticNotif must run after setUser, because it reads the user back.
 */
package com.ab.drinkwaterapp.ui.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.UnitLocale
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.interfaces.Callback
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.rd.PageIndicatorView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class WelcomeActivityNew: BaseActivity() {
    /**
     * Index the auto-swipe runnable shows next. The runnable advances it, but instantiateItem also
     * overwrites it with each page it builds, so pages created ahead by the pager shift where the
     * next tick lands.
     */
    var currentPage:Int = 0


    @BindView(R.id.pageIndicatorView)
    lateinit var indicator: PageIndicatorView
    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.change_lang)
    lateinit var setLang: TextView

    @BindView(R.id.register)
    lateinit var register: Button

    /**
     * Filled by component.inject in onCreate. Until then, setUser and buildStaticNotif cannot use
     * it.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Holds the running auto-swipe Timer, so setupAutoPager can cancel an earlier one and
     * onDestroy can stop it.
     */
    private var swipeTimer: Timer? = null

    override fun onDestroy() {
        swipeTimer?.cancel()
        swipeTimer = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_new)
        ButterKnife.bind(this)
        dagger(object : Callback<AppComponent> {
            override fun action(component: AppComponent) {
                component.inject(this@WelcomeActivityNew)
            }
        })

        hideStatusBar()
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 3600 seconds lets a fetch reuse cached values that are less
        // than an hour old.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        MainActivity.remoteConfig.setConfigSettingsAsync(configSettings)
        MainActivity.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)


        val adapter = WelcomePagerAdapter()
        viewPager.setAdapter(adapter)
        // Seven dots, matching the seven titles the adapter supplies.
        indicator.setCount(7)
        indicator.setSelection(0)
        indicator.setViewPager(viewPager)

        val user = User().createEmptyUser()
        // A fresh user gets type 2 for both volume and weight when UnitLocale.getDefault() returns
        // 2, otherwise type 1. buildStaticNotif later shows ml for volume type 1 and fl for
        // anything else.
        if (UnitLocale.getDefault() == 2) {
            user.setVolumeUnitType(2)
            user.setWeightUnitType(2)
        } else {
            user.setVolumeUnitType(1)
            user.setWeightUnitType(1)
        }
        mProfileManager.setUser(user)
        // Runs after setUser, so it works on the user just stored. buildStaticNotif later reads
        // getTotalDrinkNorma from that user.
        mProfileManager.createNormaDrink()

        register.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@WelcomeActivityNew, SetupActivity::class.java)
            // If SetupActivity is already in the task, the activities above it are finished rather
            // than stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
        })
        setLang.setOnClickListener(View.OnClickListener {
            val i = Intent(this@WelcomeActivityNew, LanguageActivity::class.java)
            startActivity(i)
        })
        setupAutoPager()
        // Notification channels exist only from API 26. Both channels are low-importance and
        // silent. The second uses CHANNEL_ID_STATIC, which is the channel buildStaticNotif posts
        // to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)

            val CHANNEL_ID = NotificationsAndDialogs.CHANNEL_ID_STATIC
            val CHANNEL_NAME = getString(R.string.default_notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_LOW

            val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
            mChannel.setSound(null, null)
            notificationManager?.createNotificationChannel(mChannel)
        }


        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (!task.isSuccessful) {
                        return
                    }

                    // Get new Instance ID token
                    val token = task.result?.token

                }
            })
        // Both calls come after mProfileManager holds the new user, because buildStaticNotif reads
        // the volume unit and the daily total from it.
        NotificationsAndDialogs.runAlertTenMin(this)
        buildStaticNotif(this)

        // The interstitial is wired only when an ad object exists, remote config enables
        // install_interstitial_show and the is_pro preference is false. It is shown from
        // onAdLoaded, so nothing appears until a load completes.
        if (App.mInterstitialAdDrink != null && mFirebaseRemoteConfig != null && mFirebaseRemoteConfig!!.getBoolean("install_interstitial_show") && !PreferenceManager.getDefaultSharedPreferences(
                this
            )
                .getBoolean("is_pro", false)
        ) {
            App.mInterstitialAdDrink!!.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    App.mInterstitialAdDrink!!.show()
                }
            })
        }
    }

    /**
     * The Timer thread posts Update every 4 seconds, starting 4 seconds after this call, to a
     * Handler bound to the calling thread's looper, so the pager and indicator are only touched on
     * that thread. Update shows currentPage, then counts up and wraps to 0 once currentPage equals
     * 7.
     */
    fun setupAutoPager() {
        val handler = Handler()
        val Update = Runnable {
            indicator.setSelected(currentPage)
            viewPager.setCurrentItem(currentPage, true)
            if (currentPage == 7) {
                currentPage = 0
            } else {
                currentPage++
            }
        }
        // The Timer is cancelled in onDestroy, so ticks stop posting to the handler once the
        // activity is destroyed.
        swipeTimer?.cancel()
        val timer = Timer()
        swipeTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(Update)
            }
        }, 4000, 4000)
    }

    /**
     * Supplies the seven welcome pages. titles and stepsImg are read by the same position, so both
     * arrays must keep the same length and matching order.
     */
    inner class WelcomePagerAdapter : PagerAdapter() {
        private val stepsImg =
            intArrayOf(R.drawable.step1, R.drawable.step3, R.drawable.step4, R.drawable.step5, R.drawable.step6,R.drawable.step7,R.drawable.step2)
        private val titles:Array<String>
        init {
            val resursec = getResources()

            titles = arrayOf(resursec.getString(R.string.welcome_title1), resursec.getString(R.string.welcome_title2),
                resursec.getString(R.string.welcome_title3), resursec.getString(R.string.welcome_title4),
                resursec.getString(R.string.welcome_title5), resursec.getString(R.string.welcome_title6),
                resursec.getString(R.string.welcome_title7)
            )
        }

        override fun getCount(): Int = titles.size

        /**
         * instantiateItem returns the inflated page itself as its key, so a plain identity check
         * is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * Only positions 0 and 6 (the first and last page) get a subtitle made visible; the other
         * pages keep the visibility declared in welcome_page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.welcome_page, container, false)!!

            val title = layout.findViewById<View>(R.id.title) as TextView
            val subtitle = layout.findViewById<View>(R.id.subtitle) as TextView
            val img = layout.findViewById<View>(R.id.img) as ImageView

            title.setText(titles[position])
            if (position == 0) {
                subtitle.setText(getResources().getString(R.string.start1))
                subtitle.setVisibility(View.VISIBLE)
            } else if (position == 6) {
                subtitle.setText(getResources().getString(R.string.start7))
                subtitle.setVisibility(View.VISIBLE)
            }

            currentPage =position

            Glide.with(this@WelcomeActivityNew).load(stepsImg[position]).fitCenter().into(img)

            container.addView(layout)
            return layout
        }

        /**
         * The key is the page view returned by instantiateItem, so the cast holds.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }


    }

    /**
     * Posts an ongoing notification under id 777 on CHANNEL_ID_STATIC. It shows zero intake
     * against the stored user's daily total, the next alert time and a progress bar. Tapping it
     * opens MainActivity in a fresh task with add_drink set to 1. Posting again with id 777
     * replaces the earlier notification.
     */
    fun buildStaticNotif(context:Context){
        val intent = Intent(context, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("add_drink", 1)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call reuses the same PendingIntent
        // and refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val remoteViews = RemoteViews(context.packageName, R.layout.notification_static)

        val user = mProfileManager.getUser()


        // Volume type 1 shows millilitres as they are. Any other type converts both the zero
        // intake and the total through Utils.mlTofl and uses the fl string.
        if (user!!.getVolumeUnitType() == 1) {
            remoteViews.setTextViewText(R.id.current, "0")
            remoteViews.setTextViewText(
                R.id.total,
                "/" + getResources().getString(R.string.value_ml, user.getTotalDrinkNorma().toString())
            )
        } else {
            remoteViews.setTextViewText(R.id.current, Utils.mlTofl(0).toString())
            remoteViews.setTextViewText(
                R.id.total,
                "/" + getResources().getString(R.string.value_fl, Utils.mlTofl(user.getTotalDrinkNorma()).toString())
            )

        }
        // The next alert is now plus 15 minutes 15 seconds, formatted as HH:mm. For example, at
        // 09:50:00 it becomes 10:05. It is stored on the user and then read back into the time
        // field.
        val alarmTime = Calendar.getInstance()
        alarmTime.setTimeInMillis(System.currentTimeMillis())
        alarmTime.add(Calendar.MINUTE,15)
        alarmTime.add(Calendar.SECOND,15)
        val sdf = SimpleDateFormat("HH:mm")
        val currentDateandTime = sdf.format(alarmTime.getTime())

        user.setNextAlert(currentDateandTime)
        remoteViews.setTextViewText(R.id.time, user.getNextAlert())

        // With no intake yet the bar starts at 0 out of a maximum of 100.
        val progress = (0 / user.getTotalDrinkNorma().toFloat()).toInt()
        remoteViews.setProgressBar(R.id.pbCurrent, 100, progress, false)

        // setOngoing keeps the notification from being swiped away, and setOnlyAlertOnce stops
        // later updates under the same id from alerting again.
        val builder = NotificationCompat.Builder(context, NotificationsAndDialogs.CHANNEL_ID_STATIC)
            .setSmallIcon(R.drawable.ic_notif_drink)
            .setCustomContentView(remoteViews)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setVibrate(longArrayOf(-1))
            .setOngoing(true)

        val notificationManager = NotificationManagerCompat.from(context)

        notificationManager.notify(777, builder.build())
    }


}
