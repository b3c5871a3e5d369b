/*
 * Feeds a reports screen. It keeps today's drinks from the cache store and republishes them with
 * the current state whenever either one changes. It builds a seven-day bar chart and a weekly
 * summary from per-day DAO queries, and passes edit and delete requests to the DAO. Results go out
 * through the event fields via tryEmit rather than as return values. onOwnerCreated must run to
 * start both the cache collection and the state listener, which share the dailyDrinks snapshot.
 */
package com.ab.drinkwaterapp.screens.reports

import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.CacheStore
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.db.DrinkDao
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.logger.Log
import com.github.mikephil.charting.data.BarEntry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

class ReportViewModel @Inject constructor(
    private val stateHolder: StateHolder,
    private val drinkDao: DrinkDao,
    private val cacheStore: CacheStore
) : BaseViewModel() {
    data class DrinksVsState(val drinks: List<DrinkEntity>, val state: StateModel)
    data class DrinkVsState(val drink: DrinkEntity, val state: StateModel)
    data class WeekDataChart(val chartData: List<BarEntry>)
    data class WeekStatistics(
        val monthYear: String,
        val drinkFrequency: Float,
        val intake: String,
        val percent: String
    )
    data class WeekStatisticsVsState(val chart: WeekStatistics, val state: StateModel)

    val updateUiInfo = DataEvent<DrinksVsState>()
    val updateWeekStatistics = DataEvent<WeekStatisticsVsState>()
    val updateWeekChart = DataEvent<WeekDataChart>()
    val updateMonthChart = DataEvent<StateModel>()
    val onShowEditDrink = ActionEvent<DrinkVsState>()
    /**
     * Starts empty, so a state change before the first cache emission publishes an empty list.
     */
    private var dailyDrinks: List<DrinkEntity> = listOf()

    /**
     * Read from the holder on each access, so every emission carries the state current at that
     * moment.
     */
    private val state: StateModel
        get() = stateHolder.state


    private fun getDailyDrinks() {
        launch(Dispatchers.Main) {
            // setDailyDrinks finishes without suspending, so each list is stored and emitted
            // before a newer one can cancel the block.
            cacheStore.todayDrinksFlow.collectLatest {
                setDailyDrinks(it)
            }
        }
    }

    /**
     * There is no condition here: every call emits the stored list, and the result of tryEmit is
     * ignored.
     */
    private fun handleDailyDrinksIfCan() {
        updateUiInfo.tryEmit(DrinksVsState(dailyDrinks, state))
    }

    private fun setDailyDrinks(value: List<DrinkEntity>) {
        dailyDrinks = value
        Log.i("Get daily drinks count = ${dailyDrinks.size}")
        handleDailyDrinksIfCan()
    }

    fun buildWeekDataChartAndStatistics(calendar: Calendar) {
        launch(Dispatchers.Main) {
            var firstDayOfWeek: Date = Date()
            var lastDayOfWeek: Date = Date()
            // Collect the seven consecutive days starting at the given date
            val days = IntArray(7)
            val months = IntArray(7)
            val years = IntArray(7)
            // After this loop the calendar passed in has moved forward seven days, so the caller's
            // instance is changed.
            for (i in 0..6) {
                days[i] = calendar.get(Calendar.DAY_OF_MONTH)
                months[i] = calendar.get(Calendar.MONTH) + 1
                years[i] = calendar.get(Calendar.YEAR)
                if (i == 0) firstDayOfWeek = calendar.time
                if (i == 6) lastDayOfWeek = calendar.time
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            val startMonth = SimpleDateFormat("MMM").format(firstDayOfWeek)
            // With a start of Mar 28, the label reads "Mar 28 - Apr 3" with days[6] = 3.
            val endMonth = SimpleDateFormat("MMM").format(lastDayOfWeek)

            val chartData = ArrayList<BarEntry>()
            var x = 0
            var drinkTimes = 0F
            var totalWeek = 0F
            for (i in 0..6) {
                // Months were stored 1-based, so the DAO receives values 1 to 12.
                drinkTimes += drinkDao.getDrinkTimesPerDay(days[i], months[i], years[i]).toFloat()
                totalWeek += drinkDao.getTotalDrinkByDay(days[i], months[i], years[i]).toFloat()

                // Bar height is the day's total as a percent of the daily norm, for example 1500
                // with a norm of 2000 gives 75. x runs 0 to 6 in day order. A zero norm yields
                // Infinity or NaN, because the division is on floats.
                chartData.add(
                    BarEntry(
                        (x++).toFloat(),
                        (drinkDao.getTotalDrinkByDay(days[i], months[i], years[i])
                            .toFloat() * 100 / state.drink.dailyDrinkNorm)
                    )
                )
            }

            // Average daily volume, truncated by toInt. For example, a total of 10500 gives "1500"
            // in metric, and the imperial branch converts with Utils.mlTofl before truncating.
            val volume = if (state.settings.volumeUnitType == MeasurementSystem.METRIC)
                "${(totalWeek / 7).toInt()}"
            else
                "${Utils.mlTofl((totalWeek / 7)).toInt()}"

            // A weekly total of 10500 with a norm of 2000 gives 10500*100/14000 = 75, shown as
            // "75%".
            val totalWeekPercent = totalWeek * 100 / (state.drink.dailyDrinkNorm * 7)
            // The chart is emitted before the statistics, and both are built from the same loop.
            updateWeekChart.tryEmit(WeekDataChart(chartData))
            updateWeekStatistics.tryEmit(
                WeekStatisticsVsState(
                    WeekStatistics(
                        "$startMonth ${days[0]} - $endMonth ${days[6]}",
                        drinkTimes / 7,
                        volume,
                        "${totalWeekPercent.toInt()}%",
                    ),
                    state
                )
            )
        }
    }

    fun onClickEditDrink(editingDrink: DrinkEntity) {
        onShowEditDrink.tryEmit(DrinkVsState(editingDrink, state))
    }

    fun onClickMonthDataChart() {
        updateMonthChart.tryEmit(state)
    }

    fun onDeleteDrink(drink: DrinkEntity) {
        // Only the id reaches the DAO, so the other fields of the entity play no part.
        launch(Dispatchers.Main) {
            drinkDao.deleteDrink(drink.id)
        }
    }

    fun onEditDrink(drink: DrinkEntity, drinkHour: Int, drinkMin: Int, capacity: Long) {
        launch(Dispatchers.Main) {
            // Hour, minute and capacity are passed as given, with no range check here.
            drinkDao.editDrink(drink.id, drinkHour, drinkMin, capacity)
        }
    }

    override fun onOwnerCreated() {
        super.onOwnerCreated()
        getDailyDrinks()
        // Registered with this view model as the owner, so each state change republishes the
        // stored list with the new state.
        stateHolder.addStateListener(this) {
            handleDailyDrinksIfCan()
        }
    }
}
