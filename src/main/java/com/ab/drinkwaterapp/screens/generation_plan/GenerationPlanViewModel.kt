/*
 * Drives the plan generation screen by reading and writing the shared StateModel through
 * StateHolder and signalling the UI through DataEvent fields. When the owner is created, it first
 * checks whether a daily norm exists, then subscribes so every saved state is re-emitted to
 * updateStateUiInfo. The norm comes from getTotalDrinkDailyNorm, which combines the user's weight
 * with multipliers and addenda read from Firebase Remote Config. The norm is saved either without
 * waiting, for the default norm, or with suspension before onPlanGenerated fires. onApplyNorm then
 * routes to subscribe or home based on a remote flag.
 */
package com.ab.drinkwaterapp.screens.generation_plan

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import com.ab.drinkwaterapp.utils.logger.Log
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.delay

class GenerationPlanViewModel @Inject constructor(private val stateHolder: StateHolder) : BaseViewModel() {
    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    /**
     * A getter, so each read takes the holder's current state, and the save helpers copy from the
     * latest saved values.
     */
    private val state: StateModel get() = stateHolder.state

    val updateStateUiInfo = DataEvent<StateModel>()
    val onReadyForGeneration = DataEvent<StateModel>()
    val onPlanGenerated = DataEvent<Unit>()
    val onGoHome = DataEvent<Unit>()
    val onGoSubscribe = DataEvent<Unit>()

    private fun generateDrinkPlan(state: StateModel) {
        saveDailyDrinkNorm(getTotalDrinkDailyNorm(state, remoteDataStore.remoteConfig))
    }

    private fun onReadyForGeneration(state: StateModel) {
        // A norm below 1 means none is saved yet. Only then is the screen told to start generation
        // and the alert interval reset from remote config; a non-zero norm leaves everything
        // unchanged.
        if (state.drink.dailyDrinkNorm < 1) {
            onReadyForGeneration.tryEmit(this.state)
            syncStateWithRemoteConfig()
        }
    }

    /**
     * Save daily drink norm without waiting
     */
    private fun saveDailyDrinkNorm(value: Long) {
        stateHolder.saveState(state.changeDrink(state.drink.copy(dailyDrinkNorm = value)))
    }

    /**
     * Save daily drink norm with waiting
     */
    private suspend fun saveDailyDrinkNormSuspend(value: Long) {
        stateHolder.saveStateSuspend(state.changeDrink(state.drink.copy(dailyDrinkNorm = value)))
    }

    /**
     * Sync state with remote config
     */
    private fun syncStateWithRemoteConfig() {
        // Overwrites any alert interval already in the settings with the remote default, and is
        // only reached when no norm exists yet.
        val alertMinutes = remoteDataStore.getLong("remote_default_alert_min")
        stateHolder.saveState(state.changeSettings(state.settings.copy(alertTimeIntervalMin = alertMinutes)))
    }

    fun onApplyNorm() {
        // Exactly one of the two navigation events fires per call.
        if (remoteDataStore.getBoolean("subscribe_show_install_flow")) {
            onGoSubscribe.tryEmit(Unit)
        } else {
            onGoHome.tryEmit(Unit)
        }
    }

    fun onChangeMetrics(value: MeasurementSystem) {
        stateHolder.saveState(state.changeSettings(state.settings.copy(volumeUnitType = value)))
    }

    fun onDefaultNormClick() {
        // Recomputes from the stored state, so a value entered through onDrinkNormChange is
        // replaced by the calculated one.
        generateDrinkPlan(state)
    }

    fun onDrinkNormChange(value: Long) {
        saveDailyDrinkNorm(value)
    }

    override fun onOwnerCreated() {
        super.onOwnerCreated()
        onReadyForGeneration(state)
        stateHolder.addStateListener(this) { updateStateUiInfo.tryEmit(it) }
    }

    fun onStartGenerateNorm(model: StateModel) {
        launch {
            // The norm is computed from the passed model but written into the holder's current
            // state, so the other fields of model are not saved here.
            saveDailyDrinkNormSuspend(getTotalDrinkDailyNorm(model, remoteDataStore.remoteConfig))

            // The suspending save has finished by now, so when onPlanGenerated is emitted after
            // the 1500 ms pause, the norm is already stored.
            delay(1500)
            onPlanGenerated.emit(Unit)
        }
    }

    companion object {
        /**
         * Calculate daily drink norm
         */
        fun getTotalDrinkDailyNorm(model: StateModel, remoteConfig: FirebaseRemoteConfig): Long {
            Log.i("Generate daily drink norm")

            /**
             * Weight multiplier: male base, female base plus health state addendum
             */
            val baseWeightMultiplier = when (model.user.gender is Gender.Female) {
                true -> {
                    val basic = remoteConfig.getDouble("math_multiplier_female")

                    val addendum = if (remoteConfig.getBoolean("math_multiplier_addendum_female_state_enabled")) {
                        when ((model.user.gender as Gender.Female).healthState) {
                            FemaleState.NORMAL -> remoteConfig.getDouble("math_multiplier_addendum_female_state_normal")
                            FemaleState.PREGNANT -> remoteConfig.getDouble("math_multiplier_addendum_female_state_pregnant")
                            FemaleState.BREASTFEEDING -> remoteConfig.getDouble("math_multiplier_addendum_female_state_breastfeeding")
                            else -> 0.0
                        }
                    } else {
                        0.0
                    }

                    basic + addendum
                }
                false -> {
                    remoteConfig.getDouble("math_multiplier_male")
                }
            }

            /**
             * Weather addendum to the weight multiplier
             */
            val weatherAddM = if (remoteConfig.getBoolean("math_multiplier_addendum_weather_enabled")) {
                when (model.lifestyle.weatherType) {
                    WeatherType.COLD -> remoteConfig.getDouble("math_multiplier_addendum_weather_cold")
                    WeatherType.NORMAL -> remoteConfig.getDouble("math_multiplier_addendum_weather_normal")
                    WeatherType.HOT -> remoteConfig.getDouble("math_multiplier_addendum_weather_hot")
                    else -> 0.0
                }
            } else {
                0.0
            }

            /**
             * Workout weight multiplier and addendum
             */
            var activeWeightM = 0.0
            val activeAddM = if (remoteConfig.getBoolean("math_workout_enabled")) {
                when (model.lifestyle.workoutIntensity) {
                    WorkoutIntensity.ZERO -> {
                        activeWeightM = remoteConfig.getDouble("math_workout_weight_multiplier_zero")

                        remoteConfig.getDouble("math_workout_addendum_zero")
                    }
                    WorkoutIntensity.LIGHT -> {
                        activeWeightM = remoteConfig.getDouble("math_workout_weight_multiplier_light")

                        remoteConfig.getDouble("math_workout_addendum_light")
                    }
                    WorkoutIntensity.HARD -> {
                        activeWeightM = remoteConfig.getDouble("math_workout_weight_multiplier_hard")

                        remoteConfig.getDouble("math_workout_addendum_hard")
                    }
                    else -> 0.0
                }
            } else {
                0.0
            }

            // Only these multipliers scale with weight, while activeAddM is added once afterwards.
            val allWeightM = baseWeightMultiplier + weatherAddM + activeWeightM

            /**
             * 1. Calculate user weight in kg
             * 2. Calculate drink norm
             * 3. Sum with workout norm
             */
            val result = (model.user.weight.toKg() * allWeightM) + activeAddM

            // Rounds to the nearest whole number with halves going up, so 2950.5 becomes 2951, and
            // a NaN result makes roundToLong throw.
            return result.roundToLong()
        }
    }
}
