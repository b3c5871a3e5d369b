/*
 * Lets the user enter a custom cup volume, stores it in millilitres as a new water cup on the
 * profile's user, and then leaves the screen. onCreateView binds the views and loads the user from
 * mProfileManager, so injection must have run first. It also sets up analytics and remote config,
 * and wires both the keyboard's done action and the OK button to save(). A text watcher cleans up
 * leading dots and zeros as the user types. One second after the view is built, users whose
 * "is_pro" preference is false see a non-cancelable subscription dialog, and both of its buttons
 * also leave the screen.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.preference.PreferenceManager

import butterknife.BindView

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Cup
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import com.anjlab.android.iab.v3.SkuDetails
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.UUID

import javax.inject.Inject

class CustomizeFragment : BaseFragment() {

    /**
     * Replaced in onCreateView by the profile manager's user; save mutates this copy and assigns
     * it back to persist the new cup.
     */
    var user: User = User()

    @BindView(R.id.title)
    lateinit var title : TextView

    @BindView(R.id.edt)
    lateinit var edt : EditText

    @BindView(R.id.ok_btn)
    lateinit var okBtn : Button

    @BindView(R.id.unit)
    lateinit var unit : TextView

    @Inject
    lateinit var mProfileManager : ProfileManager

    lateinit var logger : AppEventsLogger

    lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * Obtained when the fragment is constructed; onCreateView sets its fetch interval and defaults
     * before showSubscribeDialog reads "subscribe_id" from it.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


    override fun injectDependencies(appComponent: AppComponent?) {
        // Throws if no component is supplied, so mProfileManager is never left silently
        // uninjected.
        appComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_customize_cup_layout, container, false)
        bindViews(this, v)
        user = mProfileManager.user!!

        logger = AppEventsLogger.newLogger(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)

        // A one-hour minimum fetch interval; the XML defaults back getString whenever no fetched
        // value is active.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Any unit type other than 1 or 2 keeps the layout's label, yet save still treats every
        // non-1 value as fluid ounces.
        if (user.volumeUnitType == 1) {
            unit.text = resources.getString(R.string.ml)
        } else if (user.volumeUnitType == 2) {
            unit.text = resources.getString(R.string.fl)
        }

        title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity!!.onBackPressed()
            }

        })

        edt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Empty input is ignored; returning false still lets the default done handling
                    // run after save.
                    if (edt.text != null && edt.text.isNotEmpty()) {
                        save()
                    }
                }
                return false
            }
        })

        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (edt.text!=null && edt.text.isNotEmpty()) {
                    save()
                }
            }

        })

        edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The listener is removed while calling setText so its own edits do not re-enter it.
            // For example, typing "." makes the text "0." and moves the cursor from 1 to 2. A
            // leading zero not followed by a dot clears the field, so "05" (cursor 2, length
            // change -2) becomes "" with the cursor at 0, and a lone "0" is also cleared.
            override fun afterTextChanged(s: Editable?) {
                val ss = edt.selectionEnd
                val h = edt.text.toString()
                try {
                    edt.removeTextChangedListener(this)
                    val str = edt.text.toString()

                    if (str != "") {
                        if (str.startsWith(".")) {
                            edt.setText("0.")
                        }
                        if (str.startsWith("0") && !str.startsWith("0.")) {
                            edt.setText("")
                        }
                        val v: String = edt.text.toString()
                        val l = v.length
                        val i = l - h.length
                        edt.setSelection(ss + i)
                    }
                    edt.addTextChangedListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    edt.addTextChangedListener(this)
                }
            }

        })

        // The null context check skips the dialog if the fragment has detached during the
        // one-second delay.
        val h = Handler()
        h.postDelayed({
            if (context != null) {
                val mPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                val isPro = mPrefs.getBoolean("is_pro", false)
                if (!isPro) {
                    showSubscribeDialog(context!!, layoutInflater)
                }
            }
        }, 1000)

        return v
    }


    override fun onResume() {
        super.onResume()
        // edt is only bound in onCreateView, so the guard avoids touching it before the view
        // exists; it then forces the keyboard up and focuses the field.
        if (this::edt.isInitialized) {
            if (edt != null) {
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm!!.toggleSoftInputFromWindow(edt.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
                edt.requestFocus()
            }
        }
    }

    fun save () {
        logger.logEvent("change_cup")
        firebaseAnalytics.logEvent("change_cup", null)
        var cup = Cup()
        // Every saved cup gets a fresh random UUID, so entering the same volume twice adds two
        // separate cups.
        cup.id = UUID.randomUUID().toString()
        cup.type_cup = Const.Companion.TYPECUP.CAPCUSTOM.type
        when (user.volumeUnitType) {
            1 -> cup.capacity = edt.text.toString().toDouble().toInt()
            else -> cup.capacity = Utils.flToMl(edt.text.toString().toDouble()).toInt()
        }
        cup.type_drink = Const.Companion.TYPEDRINK.WATER.typeDrink
        var cups : ArrayList<Cup>? = user.cups
        // A null list is replaced with a new one; an empty list is also swapped for a new one,
        // with the same effect.
        if (cups==null || cups.isEmpty()) {
            cups = ArrayList()
        }
        cups.add(cup)
        user.cups = cups
        // Assigning the user back to the profile manager is what keeps the cup; mutating the list
        // alone would not be written anywhere.
        mProfileManager.user = user
        BusHelper.post(BusHelper.OnHomeRefresh())
        BusHelper.post(BusHelper.OnHistoryRefresh())
        val inputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(edt.windowToken, 0)
        activity!!.onBackPressed()
    }

    /**
     * Does nothing once the fragment has no activity. The dialog cannot be dismissed by back or
     * outside taps, so only its two buttons close it.
     */
    fun showSubscribeDialog (context : Context, layoutInflater: LayoutInflater) {
        if (activity!=null) {
            val builder = AlertDialog.Builder(context, R.style.DialogTheme2)
            val dialogView = layoutInflater.inflate(R.layout.dialog_custom_cup, null)
            builder.setView(dialogView)
            builder.setCancelable(false)
            val okBtn = dialogView.findViewById<View>(R.id.ok_btn) as Button
            val prices = dialogView.findViewById<View>(R.id.prices) as TextView
            val closeBtn = dialogView.findViewById<View>(R.id.close_btn) as ImageButton
            val alertDialog = builder.create()
            val app = activity!!.application as App
            // Offline shows the check-connection text. Online with no details or an empty price
            // leaves the layout's own price text.
            if (app.isOnline(activity!!)) {
                val skuStr = remoteConfig.getString("subscribe_id")
                val details : SkuDetails? = app.getSubscriptionDetails(skuStr)
                if (details!=null && details.priceText!=null && details.priceText.isNotEmpty()) {
                    var tmp = ""
                    // ISO 8601 periods for one year, month or week; any other period leaves tmp
                    // empty, so the price line has a blank unit.
                    when (details.subscriptionPeriod) {
                        "P1Y" -> tmp = resources.getString(R.string.year)
                        "P1M" -> tmp = resources.getString(R.string.month)
                        "P1W" -> tmp = resources.getString(R.string.week)
                    }
                    prices.text = getString(R.string.subscribe_prices, details.priceText, tmp.toLowerCase())
                }
            } else {
                prices.text = resources.getString(R.string.check_inet)
            }
            alertDialog.show()
            okBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Launches the subscription screen with request code 0, then closes the dialog
                    // and this screen without saving a cup.
                    activity!!.startActivityFromFragment(this@CustomizeFragment, Intent(activity!!, SubscriptionActivity::class.java), 0)
                    alertDialog.dismiss()

                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(edt.windowToken, 0)
                    activity!!.onBackPressed()
                }

            })
            closeBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    alertDialog.dismiss()

                    // The guards on edt and its window token let the close button work even when
                    // the field has no window.
                    if (this@CustomizeFragment::edt.isInitialized && edt != null && edt.windowToken!=null) {
                        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(edt.windowToken, 0)
                    }
                    if (activity!=null) {
                        // Closing the dialog also backs out of the customize screen, so a non-pro
                        // user cannot stay and enter a volume.
                        activity!!.onBackPressed()
                    }
                }

            })
        }
    }

}
