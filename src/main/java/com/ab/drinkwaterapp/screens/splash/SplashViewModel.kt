/*
 * Decides whether the user may skip onboarding: an existing saved state sets the flag from its
 * validity, while a missing state keeps it false and seeds default state and cups.
 */
package com.ab.drinkwaterapp.screens.splash

import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.db.CupDao
import com.ab.drinkwaterapp.model.CupModel
import com.ab.drinkwaterapp.model.StateModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(
    private val stateHolder: StateHolder,
    private val cupDao: CupDao,
    val remoteDataStore: RemoteDataStore
) : BaseViewModel() {

    /**
     * Set only in onOwnerCreated and read by the fragment after its delay.
     */
    var isUserValidForEnter = false

    private fun fillAppWithDefault() {
        launch {
            val defaultState = StateModel.createDefault()
            stateHolder.saveState(defaultState)
            // Cups are saved only after saveState returns, one saveCup call per default cup.
            withContext(Dispatchers.Main) {
                val defaultCups = CupModel.createDefault()
                defaultCups.forEach {
                    cupDao.saveCup(it)
                }
            }
        }
    }

    override fun onOwnerCreated() {
        super.onOwnerCreated()
        if (stateHolder.isStateExist) {
            isUserValidForEnter = stateHolder.state.isValid()
        } else {
            isUserValidForEnter = false
            fillAppWithDefault()
        }
    }

}
