/*
 * Links the custom cup screen to app state and the cup database. Once its owner is created, it
 * forwards each state change from StateHolder as an event the fragment observes, and it stores
 * entered capacities as custom water cups.
 */
package com.ab.drinkwaterapp.screens.custom_cup

import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.db.CupDao
import com.ab.drinkwaterapp.enums.TypeCup
import com.ab.drinkwaterapp.enums.TypeDrink
import com.ab.drinkwaterapp.model.CupModel
import com.ab.drinkwaterapp.model.StateModel
import javax.inject.Inject

class CustomCupViewModel @Inject constructor(
    private val stateHolder: StateHolder,
    private val cupDao: CupDao
) : BaseViewModel() {

    val updateStateUiInfo = DataEvent<StateModel>()
    private val state get() = stateHolder.state

    override fun onOwnerCreated() {
        super.onOwnerCreated()
        // Passes this view model along with the callback, and each new state is emitted to
        // updateStateUiInfo.
        stateHolder.addStateListener(this) { updateStateUiInfo.tryEmit(it) }
    }

    /**
     * Expects a capacity already converted to millilitres, and saves it as a non-favourite custom
     * water cup.
     */
    fun onSaveCustomCup(capacityMl: Long) {
        cupDao.saveCup(
            CupModel(
                capacity = capacityMl,
                cupType = TypeCup.CAPCUSTOM,
                drinkType = TypeDrink.WATER,
                isFavourite = false,
            ),
        )
    }
}
