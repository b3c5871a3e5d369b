/*
 * Shows today's water intake on a reports screen: the daily norm, the amount drunk, the completion
 * percentage, the next alert time, and a list of today's drink records. onCreateView inflates and
 * binds the views and opens the Realm instance. onViewCreated then calls init, which loads the
 * profile user and has getDrink query Realm for records dated today, then fill the texts and the
 * recycler adapter. The adapter calls showPopupMenu back for a tapped record. Delete removes the
 * record, and edit opens a dialog that writes a new time and a quarter-cup amount. Both run in a
 * Realm transaction and then call init again to refresh the screen.
 */
package com.ab.drinkwaterapp.ui.main.reports

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Drink
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.adapters.HistoryListRecyclerAdapter
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Utils

import io.realm.Realm
import io.realm.RealmResults

import java.util.Calendar

import javax.inject.Inject

/**
 * Acts as the click listener for the history adapter, so menu actions on list rows come back to
 * showPopupMenu here.
 */
class ReportsTodayFragment : BaseFragment(), HistoryListRecyclerAdapter.OnClickDrink {
    @BindView(R.id.total)
    lateinit var total: TextView
    @BindView(R.id.intake_value)
    lateinit var intakeValue: TextView
    @BindView(R.id.completion_value)
    lateinit var completionValue: TextView
    @BindView(R.id.time)
    lateinit var time: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView


    @Inject
    lateinit var mDBManager: DBManager

    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Sum in millilitres of today's records, reset to 0 at the start of every getDrink call.
     */
    var totalDrink = 0

    /**
     * Captured once when the fragment is created; getDrink reads its own fresh Calendar instead of
     * these fields.
     */
    val calendar: Calendar = Calendar.getInstance()
    var curDay = calendar.get(Calendar.DAY_OF_MONTH) //int day of month
    var curDayWeek = calendar.get(Calendar.DAY_OF_WEEK) //int day of week
    var curYear = calendar.get(Calendar.YEAR) //int year
    /**
     * Calendar.MONTH is zero-based, so this holds 0 for January.
     */
    var curMonth = calendar.get(Calendar.MONTH) //int month
    /**
     * Placeholder until init replaces it with the profile user.
     */
    var user = User()
    private lateinit var realm: Realm

    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        BusHelper.register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_reports_today, container, false)
        bindViews(this, view)
        // Must be opened before onViewCreated runs init, because getDrink queries this instance.
        realm = Realm.getDefaultInstance()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Init Views
     */
    fun init() {
        // Throws if the profile manager has no user loaded.
        user = mProfileManager.user!!
        getDrink()
        // volumeUnitType 1 shows millilitres as stored; any other value converts through
        // Utils.mlTofl and shows fluid ounces.
        total.text = if (user.volumeUnitType == 1) "${user.capacity_default} ${resources.getString(R.string.ml)}"
        else "${Utils.mlTofl(user.capacity_default)} ${resources.getString(R.string.fl)}"
        time.text = user.nextAlert
    }

    /**
     * Get all drinks for today
     */
    private fun getDrink() {
        // A new Calendar is taken on every call, so a refresh after midnight queries the new day.
        val cal = Calendar.getInstance()
        val results: RealmResults<Drink> = realm.where(Drink::class.java)
                .equalTo("day", cal.get(Calendar.DAY_OF_MONTH))
                .equalTo("month", cal.get(Calendar.MONTH) + 1)
                .equalTo("year", cal.get(Calendar.YEAR))
                .findAll()
        val list = ArrayList<Drink>()
        totalDrink = 0
        results.forEach {
            list.add(it)
            // Throws if any of today's records has a null capacity.
            totalDrink += it.capacity!!
        }
        // Shows the records in the reverse of the order the query returned them.
        list.reverse()
        intakeValue.text = if (user.volumeUnitType == 1) "$totalDrink ${resources.getString(R.string.ml)}"
        else "${Utils.mlTofl(totalDrink)} ${resources.getString(R.string.fl)}"

        // Float division, for example 1500 ml against a norm of 2000 gives 75.0, shown as "75%". A
        // zero norm gives Infinity, which toInt turns into Int.MAX_VALUE.
        val complete = (totalDrink * 100).toFloat() / user.totalDrinkNorma
        completionValue.text = "${complete.toInt()}%"

        // A new adapter is built on every refresh so that it picks up the current unit type.
        val adapter = HistoryListRecyclerAdapter(this, user.volumeUnitType)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        adapter.setList(list)
    }


    override fun onDestroy() {
        super.onDestroy()
        BusHelper.unregister(this)
    }

    override fun showPopupMenu(v: View, drink: Drink) {
        val popupMenu = PopupMenu(context!!, v)
        popupMenu.inflate(R.menu.drink_menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_delete -> {
                    // Looks the record up again by id inside the transaction; if no record has
                    // that id, nothing is deleted and no refresh happens.
                    realm.executeTransaction { realm ->
                        val edit = realm.where(Drink::class.java)
                                .equalTo("id", drink.id).findFirst()
                        edit?.let {
                            edit.deleteFromRealm()
                            // Recomputes the total, the percentage and the list after the
                            // deletion.
                            init()
                        }
                    }
                }
                R.id.action_edit -> {
                    showEditIntakeDialog(drink)
                }
            }
            // Reports the click as handled for every menu item, including ids not matched above.
            true
        }
        popupMenu.show()
    }

    /**
     * Show edit drink dialog
     * @param drink selected drink, for editing
     */
    @SuppressLint("InflateParams")
    internal fun showEditIntakeDialog(drink: Drink) {
        val builder = AlertDialog.Builder(context!!, R.style.DialogTheme2)
        val view = layoutInflater.inflate(R.layout.dialog_edit_drink, null)
        builder.setView(view)
        val okBtn = view.findViewById<View>(R.id.ok_btn) as Button
        val cancelBtn = view.findViewById<View>(R.id.cancel) as Button

        val intakeText = view.findViewById<View>(R.id.intake_value) as TextView

        val rb1 = view.findViewById<View>(R.id.rb_1) as RadioButton
        val rb2 = view.findViewById<View>(R.id.rb_2) as RadioButton
        val rb3 = view.findViewById<View>(R.id.rb_3) as RadioButton
        val rb4 = view.findViewById<View>(R.id.rb_4) as RadioButton
        val capacityGroup = view.findViewById<View>(R.id.capacity_group) as RadioGroup
        // The picked time stays in these locals until OK is pressed, so Cancel leaves the stored
        // record unchanged.
        var tmpHour = drink.hour
        var tmpMin = drink.min
        var hourText = String.format("%02d", drink.hour)
        var minText = String.format("%02d", drink.min)

        intakeText.text = "$hourText:$minText"
        // Preselects the button whose quarter of the cup size matches the current amount. Integer
        // division applies: a 250 cup gives 62, 124, 186 and 250. If no value matches, no button
        // is checked.
        when (drink.capacity) {
            (drink.type_cup!!) / 4 * 1 -> capacityGroup.check(R.id.rb_1)
            (drink.type_cup!!) / 4 * 2 -> capacityGroup.check(R.id.rb_2)
            (drink.type_cup!!) / 4 * 3 -> capacityGroup.check(R.id.rb_3)
            drink.type_cup!! -> capacityGroup.check(R.id.rb_4)
        }


        // Button labels use the same quarter values as the preselection and the save step, so the
        // label, the check and the stored amount agree.
        if (user.volumeUnitType == 1) {
            rb1.text = resources.getString(R.string.value_ml,
                    ((drink.type_cup!! / 4) * 1).toString())
            rb2.text = resources.getString(R.string.value_ml,
                    ((drink.type_cup!! / 4) * 2).toString())
            rb3.text = resources.getString(R.string.value_ml,
                    ((drink.type_cup!! / 4) * 3).toString())
            rb4.text = resources.getString(R.string.value_ml,
                    (drink.type_cup!!).toString())
        } else {
            rb1.text = resources.getString(R.string.value_fl,
                    (Utils.mlTofl((drink.type_cup!! / 4) * 1)).toString())
            rb2.text = resources.getString(R.string.value_fl,
                    (Utils.mlTofl((drink.type_cup!! / 4) * 2)).toString())
            rb3.text = resources.getString(R.string.value_fl,
                    (Utils.mlTofl((drink.type_cup!! / 4) * 3)).toString())
            rb4.text = resources.getString(R.string.value_fl,
                    (Utils.mlTofl(drink.type_cup!!)).toString())
        }
        intakeText.setOnClickListener {
            // Opens a 24-hour picker that always starts at the record's saved time, not at a time
            // picked earlier in this dialog.
            TimePickerDialog(activity,
                    TimePickerDialog.OnTimeSetListener { timePicker, h, m ->
                        tmpHour = h
                        tmpMin = m
                        hourText = String.format("%02d", h)
                        minText = String.format("%02d", m)
                        intakeText.text = "$hourText:$minText"
                    },
                    (drink.hour)!!,
                    drink.min!!,
                    true).show()
        }
        val dialog = builder.create()
        okBtn.setOnClickListener {
            // The dialog closes before the write, and the record is read again by id inside the
            // transaction.
            dialog.dismiss()
            realm.executeTransaction { realm ->
                val edit = realm.where(Drink::class.java)
                        .equalTo("id", drink.id).findFirst()
                edit?.let {
                    edit.hour = tmpHour
                    edit.min = tmpMin
                    // If no radio button is checked, the capacity keeps its old value while the
                    // time is still updated.
                    when (capacityGroup.checkedRadioButtonId) {
                        R.id.rb_1 -> {
                            edit.capacity = (drink.type_cup!! / 4) * 1
                        }
                        R.id.rb_2 -> {
                            edit.capacity = (drink.type_cup!! / 4) * 2
                        }
                        R.id.rb_3 -> {
                            edit.capacity = (drink.type_cup!! / 4) * 3
                        }
                        R.id.rb_4 -> {
                            edit.capacity = drink.type_cup!!
                        }
                    }
                    // Refreshes the screen so the edited amount shows in the total and the
                    // percentage.
                    init()
                }
            }

        }
        // Closes without writing, so times chosen in the picker are discarded.
        cancelBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
