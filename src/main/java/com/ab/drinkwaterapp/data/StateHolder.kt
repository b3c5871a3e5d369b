/*
 * Keeps the single in-memory app state, seeded from the data store and afterwards changed through
 * saveState or saveStateSuspend. Each update is stored, emitted on stateFlow and passed to every
 * listener in insertion order. Saves then write the state back to the data store. A listener added
 * once the state is ready gets the current state at once.
 */
package com.ab.drinkwaterapp.data

import androidx.lifecycle.ViewModel
import com.ab.drinkwaterapp.core.Coroutineble
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.utils.logger.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

import kotlinx.coroutines.Job

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StateHolder @Inject constructor(
    private val dataStore: DataStore
) : Coroutineble() {
    lateinit var state: StateModel
        private set
    /**
     * Set only by setState, so saving a state before one is loaded does not change it.
     */
    var isStateExist = false

    private val _stateFlow: MutableSharedFlow<StateModel> = DataEvent<StateModel>()
    val stateFlow: Flow<StateModel> = _stateFlow

    /**
     * Keyed by listener instance, or by the view model that owns it, so view models of the same
     * class each keep theirs; insertion order is kept for notification.
     */
    private val listeners = LinkedHashMap<Any, StateListener>()

    fun interface StateListener {
        fun onStateUpdate(state: StateModel)
    }

    private var getStateJob: Job? = null

    /**
     * Reads the stored state in the background. A null value is only logged, and collection goes
     * on until a non-null state arrives.
     */
    init {
        getStateJob = launch(Dispatchers.IO) {
            dataStore.getStateData().collectLatest { state ->
                state?.let {
                    setState(it)
                } ?: run {
                    Log.i("No state detected")
                }
            }
        }
    }

    private fun save(newState: StateModel) {
        launch {
            dataStore.saveState(newState)
        }
    }

    private suspend fun saveSuspend(newState: StateModel) {
        dataStore.saveState(newState)
    }

    internal fun setState(newState: StateModel) {
        // Cancelling the collection means only the first non-null stored state is taken, and later
        // store emissions no longer overwrite memory.
        getStateJob?.cancel()
        state = newState
        isStateExist = true
        _stateFlow.tryEmit(state)
        listeners.values.forEach {
            it.onStateUpdate(state)
        }
    }

    private fun updateCurrentState(newState: StateModel) {
        state = newState
        _stateFlow.tryEmit(state)
        listeners.values.forEach {
            it.onStateUpdate(state)
        }
    }

    fun addStateListener(l: StateListener) {
        // The listener is its own key, so adding the same instance twice keeps one entry.
        listeners[l] = l
        if (isStateReady()) {
            l.onStateUpdate(state)
        }
    }

    /**
     * Adds [l] in place of the one [owner] added before, until the view model is cleared.
     */
    fun addStateListener(owner: ViewModel, l: StateListener) {
        // The close hook is registered only on the first add, so replacing a view model's listener
        // adds no second removal.
        if (!listeners.containsKey(owner)) owner.addCloseable { listeners.remove(owner) }
        listeners[owner] = l
        if (isStateReady()) {
            l.onStateUpdate(state)
        }
    }

    /**
     * Reading state before this returns true throws, because the property is lateinit.
     */
    fun isStateReady(): Boolean {
        return this::state.isInitialized
    }

    fun saveState(model: StateModel) {
        updateCurrentState(model)
        save(state)
    }

    suspend fun saveStateSuspend(model: StateModel) {
        updateCurrentState(model)
        saveSuspend(state)
    }
}
