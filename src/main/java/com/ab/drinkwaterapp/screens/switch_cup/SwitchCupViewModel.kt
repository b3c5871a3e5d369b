/*
 * Lets a screen list the saved cups and set or clear the default cup capacity. Starting the owner
 * begins collecting the cup table as a flow. Each delivered list is cached in cups and emitted
 * with the current state through onGetUserCups. A state listener registered on creation re-emits
 * with the cached list whenever the state changes. Switching or deleting a cup writes a new drink
 * capacity back through stateHolder.
 */
package com.ab.drinkwaterapp.screens.switch_cup

import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.db.CupDao
import com.ab.drinkwaterapp.model.CupModel
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.model.UserDrinkDetailsModel
import com.ab.drinkwaterapp.utils.logger.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class SwitchCupViewModel @Inject constructor(
    private val stateHolder: StateHolder,
    private val cupDao: CupDao
) : BaseViewModel() {

    val onGetUserCups = DataEvent<CupsVsState>()
    /**
     * Stays empty until the flow first delivers, so a state change before then emits an empty
     * list.
     */
    private var cups = listOf<CupModel>()
    /**
     * Read from stateHolder on each access rather than kept here.
     */
    private val state: StateModel get() = stateHolder.state


    private fun getCups() {
        launch(Dispatchers.Main) {
            // collectLatest cancels unfinished handling of an older list once a newer one arrives.
            cupDao.getAllCupsFlow().collectLatest {
                setCups(it)
            }
        }
    }

    private fun handleCupUiSetupIfCan() {
        handleDailyDrinks(cups, state)
    }

    private fun handleDailyDrinks(
        cups: List<CupModel>,
        state: StateModel
    ) {
        onGetUserCups.tryEmit(CupsVsState(cups, state))
    }

    private fun setCups(value: List<CupModel>) {
        cups = value
        Log.i("Get user cups count = ${cups.size}")
        handleCupUiSetupIfCan()
    }

    fun onDeleteCup(drink: CupModel) {
        launch {
            cupDao.deleteCup(drink.id)
            // Deleting the current default cup falls back to a 150 capacity
            if (state.drink.defaultDrinkCapacity == drink.capacity) {
                stateHolder.saveState(
                    state.changeDrink(state.drink.copy(defaultDrinkCapacity = UserDrinkDetailsModel.DEFAULT_CUP_CAPACITY))
                )
            }
        }
    }

    override fun onOwnerCreated() {
        super.onOwnerCreated()

        // The listener ignores what it is given and re-emits with the cached cups.
        stateHolder.addStateListener(this) { handleCupUiSetupIfCan() }
    }

    override fun onOwnerStarted() {
        super.onOwnerStarted()
        getCups()
    }

    fun onSwitchCup(drink: CupModel) {
        launch {
            // Only defaultDrinkCapacity changes; every other drink field is carried over by copy.
            stateHolder.saveState(
                state.changeDrink(state.drink.copy(defaultDrinkCapacity = drink.capacity))
            )
        }
    }

    data class CupsVsState(
        val cups: List<CupModel>,
        val state: StateModel
    )

}
