/*
 * Shows today's drink report: total intake, percent of the daily norm, the default cup volume, the
 * next alert time and a list of the day's drinks. Each emission of viewModel.updateUiInfo reaches
 * setCurrentInfo, which first calls setStateInfo; that rebuilds the list adapter through
 * syncAdapter before setCurrentInfo fills it with setList. Row menus from the adapter call back
 * into showPopupMenu, whose actions go to the view model. Edit dialogs open from the
 * onShowEditDrink stream and save through onEditDrink in lifecycleScope.
 */
package com.ab.drinkwaterapp.screens.reports

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.adapters.HistoryListRecyclerAdapter
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.logger.Log
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class ReportsTodayFragment : Hilt_ReportsTodayFragment<ReportViewModel>(R.layout.fragment_reports_today),
    HistoryListRecyclerAdapter.OnClickDrink {

    val calendar = Calendar.getInstance()

    override val viewModel by viewModels<ReportViewModel>()

    lateinit var adapter: HistoryListRecyclerAdapter

    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.HistoryToday

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    /**
     * Sum of today's drink volumes in millilitres, recomputed on every setCurrentInfo call.
     */
    var totalDrink: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declares that this fragment adds no options menu items.
        setHasOptionsMenu(false)
    }

    /**
     * Fills the summary labels and the list from one view-model snapshot; it must run after the
     * view exists, since every lookup uses view!!.
     */
    private fun setCurrentInfo(info: ReportViewModel.DrinksVsState) {
        setStateInfo(info.state)
        // A drink with null capacity counts as zero, so 250, null and 300 give 550.
        totalDrink = info.drinks.sumOf { it.capacity ?: 0L }
        val unit = info.state.settings.volumeUnitType
        val currentText =
            ((if (unit == MeasurementSystem.METRIC) {
                totalDrink.toString() + " " + getString(R.string.ml)
            } else {
                Utils.mlTofl(totalDrink).toString() + " " + getString(R.string.fl)
            }))
        view!!.findViewById<AppCompatTextView>(R.id.intake_value).text = currentText
        // The product is taken in Long before converting to Float, then truncated: 550 against a
        // norm of 2000 gives 27.5, shown as 27%. A zero norm makes a Float division by zero, not
        // an exception.
        val percent = (totalDrink * 100).toFloat() / info.state.drink.dailyDrinkNorm
        val percentValue = percent.toInt()
        view!!.findViewById<AppCompatTextView>(R.id.completion_value).text = percentValue.toString() + "%"
        // The adapter was just replaced by setStateInfo, so the list always lands in the adapter
        // built for the current unit type.
        adapter.setList(info.drinks)

    }

    private fun setStateInfo(info: StateModel) {
        // Recreated on each update so the adapter gets the current volumeUnitType.
        syncAdapter(info)
        val unit = info.settings.volumeUnitType
        val totalText =
            ((if (unit == MeasurementSystem.METRIC) {
                info.drink.defaultDrinkCapacity.toString() + " " + getString(R.string.ml)
            } else {
                Utils.mlTofl(info.drink.defaultDrinkCapacity).toString() + " " + getString(R.string.fl)
            }))
        view!!.findViewById<AppCompatTextView>(R.id.total).text = totalText
        val nextAlertTime = info.settings.nextAlertTime
        // Formats in 24-hour time with the device's default time zone; Date treats nextAlertTime
        // as epoch milliseconds.
        val dateFormat = SimpleDateFormat("HH:mm")
        val date = Date(nextAlertTime)
        val textTime = dateFormat.format(date)
        view!!.findViewById<AppCompatTextView>(R.id.time).text = textTime
    }

    /**
     * Builds and shows a dialog to change one drink's time and volume; edits stay local until OK
     * is pressed.
     */
    private fun showEditIntakeDialog(info: ReportViewModel.DrinkVsState) {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)
        val dialogLayout: View = layoutInflater.inflate(R.layout.dialog_edit_drink, null)
        builder.setView(dialogLayout)
        val okButton: Button = dialogLayout.findViewById(R.id.ok_btn)
        val cancelButton: Button = dialogLayout.findViewById(R.id.cancel)
        val time: TextView = dialogLayout.findViewById(R.id.intake_value)
        val option1: RadioButton = dialogLayout.findViewById(R.id.rb_1)
        val option2: RadioButton = dialogLayout.findViewById(R.id.rb_2)
        val option3: RadioButton = dialogLayout.findViewById(R.id.rb_3)
        val option4: RadioButton = dialogLayout.findViewById(R.id.rb_4)
        val radioGroup: RadioGroup = dialogLayout.findViewById(R.id.capacity_group)
        // These defaults feed the label below, the time picker and the values saved on confirm.
        var hour: Int = info.drink.hour ?: 8
        var min: Int = info.drink.min ?: 0
        var hourString = "%02d".format(hour)
        var minString = "%02d".format(min)
        time.text = "$hourString:$minString"
        // Selects the radio button whose quarter of typeCup equals the stored capacity, using
        // integer division: a 250 cup gives 62, 124, 186 and 250. The first matching branch wins,
        // and if none match, nothing is checked. A null typeCup throws here.
        when (info.drink.capacity) {
            info.drink.typeCup!! / 4 * 1 -> {
                radioGroup.check(R.id.rb_1)
            }
            info.drink.typeCup!! / 4 * 2 -> {
                radioGroup.check(R.id.rb_2)
            }
            info.drink.typeCup!! / 4 * 3 -> {
                radioGroup.check(R.id.rb_3)
            }
            info.drink.typeCup!! -> {
                radioGroup.check(R.id.rb_4)
            }
        }
        // Labels reuse the same quarter values, converted to fluid ounces only for display when
        // the unit is not metric.
        if (info.state.settings.volumeUnitType == MeasurementSystem.METRIC) {
            option1.text =
                getString(R.string.value_ml, ((info.drink.typeCup!! / 4 * 1).toString()))
            option2.text =
                getString(R.string.value_ml, ((info.drink.typeCup!! / 4 * 2).toString()))
            option3.text =
                getString(R.string.value_ml, ((info.drink.typeCup!! / 4 * 3).toString()))
            option4.text =
                getString(R.string.value_ml, (info.drink.typeCup!!.toString()))
        } else {
            option1.text =
                getString(
                    R.string.value_fl, (Utils.mlTofl(info.drink.typeCup!! / 4 * 1).toString())
                )
            option2.text =
                getString(
                    R.string.value_fl, (Utils.mlTofl(info.drink.typeCup!! / 4 * 2).toString())
                )
            option3.text =
                getString(
                    R.string.value_fl, (Utils.mlTofl(info.drink.typeCup!! / 4 * 3).toString())
                )
            option4.text =
                getString(R.string.value_fl, (Utils.mlTofl(info.drink.typeCup!!).toString()))
        }
        time.setOnClickListener {
            // The picker opens at the current hour and min in 24-hour mode, and its result updates
            // the captured vars that OK later saves.
            TimePickerDialog(activity, { _, hour_of_day, minute ->
                hour = hour_of_day
                min = minute
                hourString = "%02d".format(hour_of_day)
                minString = "%02d".format(minute)
                time.text = "$hourString:$minString"
            }, hour, min, true).show()
        }

        val dialog = builder.create()

        // If no radio button is checked, capacity keeps the drink's stored volume.
        okButton.setOnClickListener {
            dialog.dismiss()
            var capacity: Long = info.drink.capacity ?: 0
            when (radioGroup.checkedRadioButtonId) {
                // These use the same integer-division quarters as the labels, so the saved volume
                // matches what was shown.
                R.id.rb_1 -> capacity = info.drink.typeCup!! / 4 * 1
                R.id.rb_2 -> capacity = info.drink.typeCup!! / 4 * 2
                R.id.rb_3 -> capacity = info.drink.typeCup!! / 4 * 3
                R.id.rb_4 -> capacity = info.drink.typeCup!!
            }
            // Launched in the fragment's lifecycle scope, so the save is cancelled if the fragment
            // is destroyed first.
            lifecycleScope.launch {
                viewModel.onEditDrink(info.drink, hour, min, capacity)
            }
        }
        cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Both streams go through observeForUi, so the UI handlers react to view-model events instead
     * of being called directly.
     */
    override fun initObservers() {
        super.initObservers()
        observeForUi(viewModel.updateUiInfo, ::setCurrentInfo)
        observeForUi(viewModel.onShowEditDrink, ::showEditIntakeDialog)
    }

    /**
     * Creates a new adapter bound to this fragment for row clicks and swaps it into the
     * RecyclerView, replacing any previous list contents.
     */
    private fun syncAdapter(info: StateModel) {
        Log.i("Set drinks history adapter")
        adapter =
            HistoryListRecyclerAdapter(this, info.settings.volumeUnitType)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun showPopupMenu(v: View, drink: DrinkEntity) {
        // popup menu with edit and delete actions for a drink entry
        val popupMenu = PopupMenu(requireContext(), v)
        popupMenu.inflate(R.menu.drink_menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Edit goes through the view model; the dialog itself is shown by the
                // onShowEditDrink observer.
                R.id.action_edit -> viewModel.onClickEditDrink(drink)
                R.id.action_delete -> lifecycleScope.launch { viewModel.onDeleteDrink(drink) }
            }
            // Returning true marks every menu click as handled.
            true
        }
        popupMenu.show()
    }

    override fun initViews() {
        super.initViews()
        // Only the layout manager is set here; the adapter is attached later, on the first state
        // update.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
