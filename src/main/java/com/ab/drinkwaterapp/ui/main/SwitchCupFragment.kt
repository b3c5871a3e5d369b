/*
 * Shows a list of drinking cups and lets the user pick one as the default serving size or delete
 * one, storing changes through the injected ProfileManager. onCreateView binds the views, sets up
 * analytics and the adapter, then calls init. init merges four built-in water cups with the user's
 * saved cups and hands them to CupsRecyclerAdapter. The adapter calls back into onSelect and
 * onDelete, which re-read the user from ProfileManager, change it and write it back. Selecting
 * also posts a home refresh on BusHelper, while deleting rebuilds the list through init.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Cup
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity
import com.ab.drinkwaterapp.ui.adapters.CupsRecyclerAdapter
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList
import java.util.UUID

import javax.inject.Inject

class SwitchCupFragment : BaseFragment(), CupsRecyclerAdapter.OnClickDrink {

    @Inject
    lateinit var mProfileManager: ProfileManager

    @BindView(R.id.custom_btn)
    lateinit var customBtn: Button

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    lateinit var adapter: CupsRecyclerAdapter

    lateinit var logger: AppEventsLogger
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Working copy of the profile; it is reloaded from mProfileManager before each change, so
     * edits start from the stored state.
     */
    var user = User()

    /**
     * Asks for confirmation in the save-drink dialog layout, with its texts swapped for delete
     * wording; nothing changes unless OK is tapped.
     */
    override fun onDelete(drink: Cup) {
        var dialog = AlertDialog.Builder(this@SwitchCupFragment.context, R.style.DialogTheme2)
        var dialogView =
            this@SwitchCupFragment.layoutInflater.inflate(R.layout.dialog_save_drink, null)
        dialog.setView(dialogView)

        var cancel = dialogView.findViewById<Button>(R.id.cancel)
        var ok = dialogView.findViewById<Button>(R.id.ok_btn)
        var plan = dialogView.findViewById<TextView>(R.id.plan1)
        var text = dialogView.findViewById<TextView>(R.id.text)
        plan.text = this@SwitchCupFragment.resources.getString(R.string.delete_cup)
        text.text = this@SwitchCupFragment.resources.getString(R.string.delete_cup_text)
        ok.text = this@SwitchCupFragment.resources.getString(R.string.delete)

        var dialogAlert = dialog.create()
        // The dialog is shown before the listeners are attached; both listeners capture
        // dialogAlert so each can dismiss it.
        dialogAlert.show()

        ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialogAlert.dismiss()
                user = mProfileManager.user!!

                // Looks for a saved cup with the same capacity as the tapped one; on the first
                // match it removes the tapped cup object, and the break stops iterating the list
                // it just changed. With no capacity match the list stays as it was.
                for (item in user.cups!!){
                    if(drink.capacity == item.capacity){
                        user.cups!!.remove(drink)
                        break
                    }
                }

                // the deleted cup was the default one, fall back to the smallest cup
                var defaultCup: Int = user.capacity_default
                if (defaultCup == drink.capacity) {
                    // Example: deleting a cup whose capacity equals capacity_default resets the
                    // default to the CAP50 type, a cup that init always lists.
                    defaultCup = Const.TYPECUP.CAP50.type
                    user.capacity_default = defaultCup
                }
                mProfileManager.user = user
                // Rebuilds the list from the updated user so the removed cup disappears and the
                // adapter receives the new default.
                init()
            }
        })

        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialogAlert.dismiss()
            }
        })
    }

    /**
     * Stores the tapped cup's capacity as the default and posts OnHomeRefresh so subscribers can
     * pick up the change; the list here is not rebuilt. A null capacity throws at the !!.
     */
    override fun onSelect(drink: Cup) {
        logger.logEvent("change_cup")
        firebaseAnalytics.logEvent("change_cup", null)

        user = mProfileManager.user!!
        user.capacity_default = drink.capacity!!
        mProfileManager.user = user
        BusHelper.post(BusHelper.OnHomeRefresh())
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: views are bound before listeners are set, and the adapter is created and
        // attached before init, which calls adapter.setList on the lateinit adapter.
        val v: View = inflater.inflate(R.layout.fragment_switch_cup_layout, container, false)
        bindViews(this, v)
        logger = AppEventsLogger.newLogger(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        // mProfileManager must already be injected and hold a user here; a null user throws at the
        // !!.
        user = mProfileManager.user!!

        adapter = CupsRecyclerAdapter(this, user.volumeUnitType)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        init()

        title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                activity!!.finish()
            }
        })

        // Opens CustomizeFragment through SwitchCupActivity; the cast throws under any other host
        // activity.
        customBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                (activity as SwitchCupActivity).addFragment(CustomizeFragment(), true)
            }
        })
        return v
    }


    // built-in cups come first, followed by the user's own cups
    private fun init() {
        // Each call builds a new list and new random ids for the built-in cups, so their ids
        // differ between refreshes.
        var listCups: ArrayList<Cup> = ArrayList()
        listCups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.TYPECUP.CAP50.type,
                Const.TYPEDRINK.WATER.typeDrink,
                Const.TYPECUP.CAP50.type,
                false
            )
        )
        listCups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.TYPECUP.CAP100.type,
                Const.TYPEDRINK.WATER.typeDrink,
                Const.TYPECUP.CAP100.type,
                false
            )
        )
        listCups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.TYPECUP.CAP200.type,
                Const.TYPEDRINK.WATER.typeDrink,
                Const.TYPECUP.CAP200.type,
                false
            )
        )
        listCups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.TYPECUP.CAP300.type,
                Const.TYPEDRINK.WATER.typeDrink,
                Const.TYPECUP.CAP300.type,
                false
            )
        )
        // user.cups must be non-null; saved cups follow the four built-ins in their stored order.
        listCups.addAll(user.cups!!)
        adapter.setList(listCups, user.capacity_default)
    }


}
