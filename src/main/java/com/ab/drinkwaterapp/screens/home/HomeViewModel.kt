/*
 * Backs the home screen: it records each tap as a drink, keeps the drink count in shared state,
 * and pushes UI models and one-shot events to the screen. Once the owner is created,
 * prepareDataForUi merges today's cached drinks with the state flow. For each change it emits a
 * HomeUiModel and checks whether the daily norm is reached or no drink exists yet. onClickDrink
 * either asks for confirmation when taps come too quickly or calls processDrink, which bumps the
 * count, saves the drink, schedules the next alert and emits the success event after a delay.
 * Remote config values set the drink counts at which share, review and subscription prompts
 * appear.
 */
package com.ab.drinkwaterapp.screens.home

import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.CacheStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.db.DrinkDao
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.utils.AlertNotificationHandler
import com.ab.drinkwaterapp.utils.logger.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    val remoteDataStore: RemoteDataStore,
    private val stateHolder: StateHolder,
    private val drinkDao: DrinkDao,
    private val notificationHandler: AlertNotificationHandler,
    private val adManager: AdManager,
    private val analytics: AnalyticsHandler,
    private val cacheStore: CacheStore,
) : BaseViewModel() {
    companion object {
        /**
         * Taps closer than this to the previous processed drink open the save dialog instead of
         * recording a drink.
         */
        private const val NORMAL_DRINK_INTERVAL = 50 * 1000L //50 secs
        private const val SUCCESS_DRINK_DIALOG_DELAY = 1500L
    }

    /**
     * Guards handleDrinkOverNorm so it runs once per crossing of the norm. It is set after
     * handling and cleared when the total drops below the norm or the user cancels today's
     * reminders.
     */
    private var isCancelNotificationToday = false

    /**
     * Stays 0 until the first processed drink in this view model's life, so the first tap after
     * launch never shows the save dialog.
     */
    private var lastDrinkTime = 0L

    val onFirstLaunch = ActionEvent<Unit>()

    val onShowShareDialog = ActionEvent<Unit>()
    val onShowInstaDialog = ActionEvent<Unit>()
    val onAskForReview = ActionEvent<Unit>()
    val onSuccessDrink = ActionEvent<StateModel>()
    val onUpdateUi = DataEvent<HomeUiModel>()
    val onShowSaveDialog = ActionEvent<Unit>()

    val onShowCancelDrinkReminderToday = ActionEvent<Unit>()
    /**
     * Cleared on the first processed drink; its negation becomes HomeUiModel.isAnimate, so updates
     * arriving at launch are not animated.
     */
    var isOnLaunchDataUpdate = true

    val state get() = stateHolder.state

    /**
     * Stores the current time; handleDrinkOverNorm compares its day of year with today's to tell
     * that reminders were already cancelled today.
     */
    private fun cancelDrinkReminderForToday() {
        stateHolder.saveState(
            state.changeSettings(
                model = state.settings.copy(
                    cancelDrinkReminderForDay = System.currentTimeMillis(),
                )
            )
        )
    }

    private fun handleAdOnDrink() {
        // Both checks use the count before processDrink increments it, so with show_share at 3 the
        // share dialog appears on the fourth recorded drink.
        if (state.statistics.drinkCount == remoteDataStore.getLong("show_share")) {
            analytics.log("promo_share", AnalyticsLogSource.Firebase())
            onShowShareDialog.tryEmit(Unit)
        }
        if (state.statistics.drinkCount == remoteDataStore.getLong("remote_show_insta")) {
            onShowInstaDialog.tryEmit(Unit)
        }
    }

    fun handleDrinkOverNorm() {
        analytics.log(
            "drink_target_complete",
            AnalyticsLogSource.GameAnalytics,
            AnalyticsLogSource.Firebase(),
        )
        val currentCalendar = Calendar.getInstance()
        val cancelReminderCalendar = Calendar.getInstance().apply {
            time = Date(state.settings.cancelDrinkReminderForDay)
        }
        val nextAlertTimeCalendar = Calendar.getInstance().apply {
            time = Date(state.settings.nextAlertTime)
        }
        // If reminders were already cancelled today, only an alert still due today is moved to
        // tomorrow; otherwise the user is offered the cancel dialog.
        val isCancelNotificationToday = currentCalendar[Calendar.DAY_OF_YEAR] == cancelReminderCalendar[Calendar.DAY_OF_YEAR]
        if (isCancelNotificationToday) {
            this.isCancelNotificationToday = true
            if (currentCalendar[Calendar.DAY_OF_YEAR] == nextAlertTimeCalendar[Calendar.DAY_OF_YEAR]) {
                runAlertTomorrow()
            }
        } else {
            // The flag is set at once so later emissions while the dialog is open do not show it
            // again.
            onShowCancelDrinkReminderToday.tryEmit(Unit)
            this.isCancelNotificationToday = true
        }
    }

    fun handleNoDrinks() {
        // Runs on every emission that has a zero count, so each change before the first drink
        // schedules another event after one second.
        launch {
            Log.i("No drink before")
            delay(1000L)
            onFirstLaunch.tryEmit(Unit)
        }
    }

    private fun prepareDataForUi() {
        launch(Dispatchers.Main) {
            // An emission from either flow rebuilds the model from the latest value of both.
            combine(
                cacheStore.todayDrinksFlow,
                stateHolder.stateFlow,
            ) { drinks, state ->
                HomeUiModel(state, DailyDrinkDetails(drinks, state), !isOnLaunchDataUpdate)
            }.collect { homeUiModel ->
                onUpdateUi.tryEmit(homeUiModel)
                // This is checked on every emission of either flow, but once the norm is reached
                // the handler runs only until it has been handled for the day.
                if (homeUiModel.dailyDrink.totalDrinkMl >= state.drink.dailyDrinkNorm) {
                    if (!isCancelNotificationToday) {
                        handleDrinkOverNorm()
                    }
                } else {
                    // Falling below the norm re-arms the norm handling for the next crossing.
                    isCancelNotificationToday = false
                }
                if (homeUiModel.state.statistics.drinkCount == 0L) {
                    handleNoDrinks()
                }
            }
        }
    }

    private fun processDrink() {
        analytics.log(
            "drink",
            AnalyticsLogSource.GameAnalytics,
            AnalyticsLogSource.Firebase(),
        )
        isOnLaunchDataUpdate = false
        lastDrinkTime = System.currentTimeMillis()
        handleAdOnDrink()
        processUserInteractionOnDrink()

        // Incremented only after handleAdOnDrink and processUserInteractionOnDrink have compared
        // the old count.
        stateHolder.saveState(
            state.changeStatistics(
                state.statistics.copy(
                    drinkCount = state.statistics.drinkCount + 1,
                )
            )
        )
        saveDrink(state.drink.defaultDrinkCapacity)
        launch(Dispatchers.IO) {
            delay(SUCCESS_DRINK_DIALOG_DELAY)
            // state is read after the delay, so the event carries whatever state holds 1.5 seconds
            // later.
            onSuccessDrink.tryEmit(state)
        }
        notificationHandler.runAlert(alertInterval)
    }

    private fun processUserInteractionOnDrink() {
        // Adds one to match the count after this drink, unlike handleAdOnDrink; show_rate_us at 5
        // prompts on the fifth drink.
        if (state.statistics.drinkCount + 1 == remoteDataStore.getLong("show_rate_us")) {
            onAskForReview.tryEmit(Unit)
        }
    }

    fun isFirstDrink(): Boolean {
        return state.statistics.drinkCount == 1L
    }

    fun isGoSubscriptionScreenAfterClose(): Boolean {
        // All three conditions must hold, and the count compared is the one at call time.
        return state.statistics.drinkCount == remoteDataStore.getLong("show_subscribe_window_after_n_drink")
                && remoteDataStore.getBoolean("show_subscribe_window")
                && adManager.isNeedShowAd
    }

    private fun runAlertTomorrow() {
        notificationHandler.runAlertTomorrow()
    }

    private val alertInterval: Long
        get() {
            // Both branches are minutes turned into milliseconds: an interval of 30 becomes 30 *
            // 60 * 1000 = 1,800,000.
            return if (state.statistics.drinkCount == 1L) {
                (remoteDataStore.getLong("remote_first_alert_min"))
            } else {
                state.settings.alertTimeIntervalMin
            } * 60 * 1000
        }

    private fun saveDrink(drinkCapacity: Long) {
        drinkDao.saveDrink(drinkCapacity)
    }

    fun onAgreeSaveDrink() {
        processDrink()
    }

    fun onCancelDrinkReminderToday() {
        isCancelNotificationToday = false
        cancelDrinkReminderForToday()
    }

    fun onClickDrink() {
        Log.i("Drink")
        // The count is read before this tap is recorded, so 1 means one drink already exists.
        if (state.statistics.drinkCount == 1L) {
            analytics.log("first_drink_action", AnalyticsLogSource.Firebase())
        } else {
            analytics.log("home_drink_action", AnalyticsLogSource.Firebase())
        }
        // A tap 20 s after the last processed drink gives 20,000 < 50,000, so the save dialog
        // opens; onAgreeSaveDrink then records the drink anyway.
        if (lastDrinkTime != 0L && ((System.currentTimeMillis() - lastDrinkTime) < NORMAL_DRINK_INTERVAL)) {
            Log.i("Show save dialog. LastDrinkTime = $lastDrinkTime;")
            onShowSaveDialog.tryEmit(Unit)
        } else {
            processDrink()
        }
    }

    /**
     * Collection starts only once the owner exists; each call to prepareDataForUi starts another
     * collector.
     */
    override fun onOwnerCreated() {
        super.onOwnerCreated()
        prepareDataForUi()
    }

    data class HomeUiModel(
        val state: StateModel,
        val dailyDrink: DailyDrinkDetails,
        val isAnimate: Boolean,
    )


    data class DailyDrinkDetails(
        val totalDrinkMl: Long,
        val goalDrinkMl: Long,
        val cupMl: Long,
    ) {
        /**
         * Null capacities count as 0 and an empty list gives a total of 0; goal and cup size come
         * from state.drink.
         */
        constructor(
            drinks: List<DrinkEntity>,
            state: StateModel,
        ) : this(
            drinks.sumOf { it.capacity ?: 0L },
            state.drink.dailyDrinkNorm,
            state.drink.defaultDrinkCapacity,
        )
    }
}
