/*
 * Holds the weather and workout choices in the shared state holder and reports lifestyle changes
 * to the screen. When the owner is created, it registers a state listener that emits the lifestyle
 * part of each state through updateLifestyleUiInfo. The change methods save a copied lifestyle
 * with one field replaced, and only when the new value differs from the stored one.
 */
package com.ab.drinkwaterapp.screens.weather_sports

import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import com.ab.drinkwaterapp.model.LifestyleModel
import com.ab.drinkwaterapp.model.StateModel
import javax.inject.Inject

class WeatherSportsViewModel @Inject constructor(private val stateHolder: StateHolder) : BaseViewModel() {

    // Observable data ------------------------------------------------------------------------------------------------

    val updateLifestyleUiInfo = DataEvent<LifestyleModel>()

    override fun onOwnerCreated() {
        super.onOwnerCreated()
        // The listener passes only the lifestyle part of each state on to the screen.
        stateHolder.addStateListener(this) { updateLifestyleUiInfo.tryEmit(it.lifestyle) }
    }

    // Primary funs ---------------------------------------------------------------------------------------------------

    fun onChangeWeather(weather: WeatherType) {
        // Saving is skipped when the value is unchanged: selecting NORMAL again while NORMAL is
        // stored writes nothing.
        if (state.lifestyle.weatherType != weather) {
            stateHolder.saveState(state.changeLifestyle(state.lifestyle.copy(weatherType = weather)))
        }
    }

    fun onChangeWorkout(workout: WorkoutIntensity) {
        // The same unchanged-value check guards workout intensity.
        if (state.lifestyle.workoutIntensity != workout) {
            stateHolder.saveState(state.changeLifestyle(state.lifestyle.copy(workoutIntensity = workout)))
        }
    }

    // Getters --------------------------------------------------------------------------------------------------------

    private val state: StateModel
        get() = stateHolder.state

}
