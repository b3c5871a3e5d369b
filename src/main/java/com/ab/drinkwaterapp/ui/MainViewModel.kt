/*
 * Loads the stored app state once its owner is created. It collects the data store's state flow on
 * the IO dispatcher and keeps the latest value in a private field.
 */
package com.ab.drinkwaterapp.ui

import com.ab.drinkwaterapp.core.BaseViewModel
import com.ab.drinkwaterapp.data.DataStore
import com.ab.drinkwaterapp.model.StateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

class MainViewModel @Inject constructor(private val dataStore: DataStore) : BaseViewModel() {
    private var state: StateModel? = null

    override fun onOwnerCreated() {
        super.onOwnerCreated()

        launch(Dispatchers.IO) {
            // Each emission replaces the field, and a null emission falls back to
            // StateModel.createDefault().
            dataStore.getStateData().collect { data ->
                if (data != null) {
                    setState(data)
                } else {
                    setState(StateModel.createDefault())
                }
            }
        }
    }

    private fun setState(state: StateModel) {
        this.state = state
    }


}
