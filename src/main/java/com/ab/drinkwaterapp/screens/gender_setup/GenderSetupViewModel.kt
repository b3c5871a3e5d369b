/*
 * Applies the gender setup screen's edits to the shared StateHolder. Each change handler compares
 * the incoming value with the current state and saves a modified copy only when something differs.
 * The state is read from the holder on every access, so each handler starts from the latest saved
 * model. Once onOwnerCreated registers a listener, each state the holder reports is pushed to the
 * UI through updateStateUiInfo. handleChangeWeight only emits the current state when the user asks
 * to edit the weight.
 */
package com.ab.drinkwaterapp.screens.gender_setup

import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.model.Weight
import com.ab.drinkwaterapp.utils.logger.Log
import javax.inject.Inject

class GenderSetupViewModel @Inject constructor(
    private val stateHolder: StateHolder,
) : BaseViewModel() {

    /**
     * A getter rather than a stored copy, so reads never go stale after saveState replaces the
     * model.
     */
    private val state get() = stateHolder.state

    val updateStateUiInfo = DataEvent<StateModel>()
    val handleChangeWeight = ActionEvent<StateModel>()

    fun onClickChangeWeight() {
        handleChangeWeight.tryEmit(state)
    }

    /**
     * Routed through handleChangeGender, so picking the health state that is already set causes no
     * save.
     */
    fun onChangeFemaleHealthState(state: FemaleState) {
        handleChangeGender(Gender.Female(state))
    }

    override fun onOwnerCreated() {
        super.onOwnerCreated()
        // State updates are forwarded to the UI only after this listener has been added.
        stateHolder.addStateListener(this) {
            updateStateUiInfo.tryEmit(it)
        }
    }

    fun onChangeBedtime(
        hour: Int,
        minute: Int,
    ) {
        // A change to either field triggers a save; for example, moving bedtime from 22:30 to
        // 22:45 changes only the minute but still saves.
        if (state.lifestyle.bedtimeHour != hour || state.lifestyle.bedtimeMinute != minute) {
            stateHolder.saveState(
                state.changeLifestyle(state.lifestyle.copy(bedtimeHour = hour, bedtimeMinute = minute))
            )
        }
    }

    fun onChangeWakeUpTime(
        hour: Int,
        minute: Int,
    ) {
        if (state.lifestyle.wakeupHour != hour || state.lifestyle.wakeupMinute != minute) {
            stateHolder.saveState(
                state.changeLifestyle(state.lifestyle.copy(wakeupHour = hour, wakeupMinute = minute))
            )
        }
    }

    fun onChangeUserWeight(grams: Long) {
        if (state.user.weight.grams != grams) {
            stateHolder.saveState(
                state.changeUser(
                    state.user.copy(
                        weight = Weight(grams)
                    )
                )
            )
        }
    }

    fun onChangeWeightUnit(unit: MeasurementSystem) {
        if (state.settings.weightUnitType != unit) {
            stateHolder.saveState(
                state.changeSettings(
                    state.settings.copy(weightUnitType = unit)
                )
            )
        }
    }

    fun onSwitchGender(gender: UiGender) {
        when (gender) {
            UiGender.MALE -> handleChangeGender(Gender.Male)
            // Re-selecting female keeps any existing female health state instead of resetting it
            // to NORMAL.
            UiGender.FEMALE -> handleChangeGender(
                if (state.user.gender is Gender.Female) {
                    state.user.gender
                } else {
                    Gender.Female(FemaleState.NORMAL)
                }
            )
            else -> Log.w("Unexpected value = $gender")
        }
    }

    /**
     * The equality check prevents redundant saves, so switching to the gender already set leaves
     * the holder untouched.
     */
    private fun handleChangeGender(gender: Gender) {
        if (state.user.gender != gender) {
            stateHolder.saveState(state.changeUser(state.user.copy(gender = gender)))
        }
    }

    enum class UiGender {
        MALE,
        FEMALE
    }
}
