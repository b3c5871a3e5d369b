/*
 * Backs the settings screen. It reads the current StateModel from StateHolder, pushes it to the UI
 * through updateStateUiInfo when the owner is created and on every state change, and turns clicks
 * into one-shot events that carry the current state so the UI can open an editor. Most onChange
 * methods compare the new value with the current state, return early when nothing differs, and
 * otherwise save a modified copy. Changes to gender, female state, weather, weight or workout also
 * recompute the daily drink norm from that modified copy. It also collects persisted app logs,
 * either into a text file or as a tail of strings.
 */
package com.ab.drinkwaterapp.screens.settings

import android.content.Context
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel
import com.ab.drinkwaterapp.utils.AlertNotificationHandler
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.logger.local.LogsDatabase
import com.ab.drinkwaterapp.utils.logger.local.PersistentLogger
import java.io.File
import java.io.FileWriter
import javax.inject.Inject

/**
 * remoteDataStore is used here only to supply remoteConfig to the drink norm calculation.
 */
class SettingsViewModel @Inject constructor(
    val remoteDataStore: RemoteDataStore,
    private val stateHolder: StateHolder,
    private val notificationHandler: AlertNotificationHandler,
    private val analytics: AnalyticsHandler,
) : BaseViewModel() {

    companion object {
        /**
         * Used both as the folder name and as the file name inside it, giving a path like
         * <database folder>/logs/logs.
         */
        private const val SEND_LOGS_FILE_NAME = "logs"
    }

    val updateStateUiInfo = DataEvent<StateModel>()
    val onShowChangeWakeUpTime = ActionEvent<StateModel>()
    val onShowChangeBedtime = ActionEvent<StateModel>()
    val onShowChangeDailyDrinkNorm = ActionEvent<StateModel>()
    val onShowChangeUnit = ActionEvent<StateModel>()
    val onShowNotificationInterval = ActionEvent<StateModel>()
    val onShowChangeGender = ActionEvent<StateModel>()
    val onShowChangeFemaleState = ActionEvent<StateModel>()
    val onShowChangeWeatherType = ActionEvent<StateModel>()
    val onShowChangeWorkoutIntensity = ActionEvent<StateModel>()
    val onShowChangeWeight = ActionEvent<StateModel>()

    /**
     * Never cached: every access reads stateHolder again, so each method sees whatever state is
     * current at that moment.
     */
    private val state: StateModel
        get() = stateHolder.state

    override fun onOwnerCreated() {
        super.onOwnerCreated()
        // The current state is emitted before the listener is registered, so the screen renders at
        // once instead of waiting for the first change.
        updateStateUiInfo.tryEmit(state)
        stateHolder.addStateListener(this) { updateStateUiInfo.tryEmit(it) }
    }

    // The same name is used for the folder and for the file inside it
    private fun createLogsFile(context: Context, fileName: String): Result<File> {
        try {
            // The folder sits beside the log database and is created on demand; any exception is
            // wrapped into a failure Result rather than thrown.
            val directory = File(LogsDatabase.getDatabaseFolder(context) + File.separator + fileName)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return Result.success(File(directory, fileName))
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Every path returns a success Result. No logs, a failure to create the file, and a failure to
     * write all yield success(null), so callers must treat null as "nothing to send".
     */
    suspend fun buildFileWithLogs(context: Context): Result<File?> {
        val logs = PersistentLogger.getPersistentLogsDataSource(context).getAllAppLogs()
        if (logs.isEmpty()) {
            return Result.success(null)
        }

        val outputFile = createLogsFile(context, SEND_LOGS_FILE_NAME)
            .onFailure { Log.e("Failed to create log file for email send", exception = it) }
            .getOrNull()

        if (outputFile == null) {
            return Result.success(null)
        }
        return try {
            // FileWriter(File) truncates any earlier file at the same path, so each call writes a
            // fresh file. It holds a fixed header line followed by one toString() line per log
            // entry.
            FileWriter(outputFile).run {
                write("1.100.176 1100176")
                appendLine()
                logs.forEach {
                    append(it.toString())
                    appendLine()
                }
                flush()
                close()
            }

            Result.success(outputFile)
        } catch (e: Throwable) {
            Log.e("Failed to process log file for email", exception = e)
            Result.success(null)
        }
    }

    // Drink
    fun generateDailyDrinkNorm(model: StateModel = state): Long {
        return GenerationPlanViewModel.getTotalDrinkDailyNorm(model, remoteDataStore.remoteConfig)
    }

    suspend fun getLastLogs(context: Context, amount: Int): List<String> {
        val logs = PersistentLogger.getPersistentLogsDataSource(context).getAllAppLogs()
        // The start index is clamped at 0. For 10 logs, amount 3 gives subList(7, 10), the last 3;
        // amount 15 gives 10 - 15 = -5, clamped to 0, so all 10 are returned. amount must not be
        // negative.
        val tail = logs.subList((logs.size - amount).takeIf { it >= 0 } ?: 0, logs.size)
        return tail.map { it.toString() }
    }

    fun onChangeBedtime(hour: Int, minute: Int) {
        if (state.lifestyle.bedtimeHour == hour && state.lifestyle.bedtimeMinute == minute) {
            return
        }
        stateHolder.saveState(
            state.changeLifestyle(
                state.lifestyle.copy(
                    bedtimeHour = hour,
                    bedtimeMinute = minute
                )
            )
        )
    }

    /**
     * A manual norm is stored as given and not recomputed. A later change to gender, female state,
     * weather, weight or workout replaces it with the computed value.
     */
    fun onChangeDailyDrinkNorm(norm: Long) {
        if (state.drink.dailyDrinkNorm == norm) {
            return
        }
        stateHolder.saveState(
            state.changeDrink(
                state.drink.copy(
                    dailyDrinkNorm = norm,
                )
            )
        )
    }

    fun onChangeFemaleState(femaleState: FemaleState) {
        (state.user.gender as? Gender.Female)
            ?.let { gender ->
                if (gender.healthState == femaleState) {
                    return
                }
                stateHolder.saveState(
                    state.changeUser(state.user.copy(gender = gender.copy(healthState = femaleState)))
                        .let { it.changeDrink(it.drink.copy(dailyDrinkNorm = generateDailyDrinkNorm(it))) }
                )
            }
            ?: run {
                Log.e("Try to change female state in NOT female gender. ${state.user.gender}")
            }
    }

    fun onChangeGender(gender: Gender) {
        // The whole Gender value is compared and replaced, so switching gender also replaces any
        // female health state it held.
        if (state.user.gender == gender) {
            return
        }
        stateHolder.saveState(
            state.changeUser(state.user.copy(gender = gender))
                .let { it.changeDrink(it.drink.copy(dailyDrinkNorm = generateDailyDrinkNorm(it))) }
        )
    }

    fun onChangeNotificationEnable(isEnable: Boolean) {
        if (state.settings.isNotificationEnable == isEnable) {
            return
        }
        // The analytics event goes to both GameAnalytics and Firebase before the new flag is
        // saved.
        if (isEnable) {
            analytics.log("alert_on", AnalyticsLogSource.GameAnalytics, AnalyticsLogSource.Firebase())
        } else {
            analytics.log("alert_off", AnalyticsLogSource.GameAnalytics, AnalyticsLogSource.Firebase())
        }
        stateHolder.saveState(
            state.changeSettings(
                state.settings.copy(
                    isNotificationEnable = isEnable,
                )
            )
        )
    }

    fun onChangeNotificationInterval(intervalMin: Long) {
        // Only the save is skipped when the interval is unchanged.
        if (state.settings.alertTimeIntervalMin != intervalMin) {
            stateHolder.saveState(
                state.changeSettings(
                    state.settings.copy(
                        alertTimeIntervalMin = intervalMin,
                    )
                )
            )
        }
        // runAlert is called every time, even when the interval is unchanged. Minutes are
        // converted to milliseconds: 30 becomes 30 * 60 * 1000 = 1,800,000.
        notificationHandler.runAlert(intervalMin * 60 * 1000)
    }

    fun onChangeUnitMetrics(weightUnitType: MeasurementSystem, volumeUnitType: MeasurementSystem) {
        // Saving is skipped only when both units already match. Unit changes do not recompute the
        // drink norm.
        if (state.settings.weightUnitType == weightUnitType &&
            state.settings.volumeUnitType == volumeUnitType
        ) {
            return
        }
        stateHolder.saveState(
            state.changeSettings(
                state.settings.copy(
                    weightUnitType = weightUnitType,
                    volumeUnitType = volumeUnitType,
                )
            )
        )
    }

    fun onChangeWakeUpTime(hour: Int, minute: Int) {
        if (state.lifestyle.wakeupHour == hour && state.lifestyle.wakeupMinute == minute) {
            return
        }
        stateHolder.saveState(
            state.changeLifestyle(
                state.lifestyle.copy(
                    wakeupHour = hour,
                    wakeupMinute = minute,
                )
            )
        )
    }

    fun onChangeWeatherType(weather: WeatherType) {
        if (state.lifestyle.weatherType == weather) {
            return
        }
        stateHolder.saveState(
            state.changeLifestyle(
                state.lifestyle.copy(
                    weatherType = weather,
                )
            ).let { it.changeDrink(it.drink.copy(dailyDrinkNorm = generateDailyDrinkNorm(it))) }
        )
    }

    fun onChangeWeight(weightUnitType: MeasurementSystem, weight: Long) {
        // Only grams are compared. If the weight is the same but weightUnitType differs, the call
        // returns before the unit is saved.
        if (state.user.weight.grams == weight) {
            return
        }
        // The user copy gets the new grams, the settings copy gets the unit, and then the norm is
        // recomputed from the combined copy before one save.
        stateHolder.saveState(
            state.changeUser(
                state.user.copy(
                    weight = state.user.weight.copy(grams = weight)
                )
            ).changeSettings(
                state.settings.copy(weightUnitType = weightUnitType)
            ).let { it.changeDrink(it.drink.copy(dailyDrinkNorm = generateDailyDrinkNorm(it))) }
        )
    }

    fun onChangeWorkoutIntensity(workout: WorkoutIntensity) {
        if (state.lifestyle.workoutIntensity == workout) {
            return
        }
        stateHolder.saveState(
            state.changeLifestyle(
                state.lifestyle.copy(
                    workoutIntensity = workout,
                )
            ).let { it.changeDrink(it.drink.copy(dailyDrinkNorm = generateDailyDrinkNorm(it))) }
        )
    }

    fun onClickChangeBedtime() {
        // Each click handler emits a snapshot of the current state on its own event, giving the
        // editor its starting values.
        onShowChangeBedtime.tryEmit(state)
    }

    fun onClickChangeDailyDrinkNorm() {
        onShowChangeDailyDrinkNorm.tryEmit(state)
    }

    fun onClickChangeFemaleState() {
        onShowChangeFemaleState.tryEmit(state)
    }

    fun onClickChangeGender() {
        onShowChangeGender.tryEmit(state)
    }

    fun onClickChangeNotificationInterval() {
        onShowNotificationInterval.tryEmit(state)
    }

    fun onClickChangeUnit() {
        onShowChangeUnit.tryEmit(state)
    }

    fun onClickChangeWakeUpTime() {
        onShowChangeWakeUpTime.tryEmit(state)
    }

    fun onClickChangeWeatherType() {
        onShowChangeWeatherType.tryEmit(state)
    }

    fun onClickChangeWeight() {
        onShowChangeWeight.tryEmit(state)
    }

    fun onClickChangeWorkoutIntensity() {
        onShowChangeWorkoutIntensity.tryEmit(state)
    }
}
