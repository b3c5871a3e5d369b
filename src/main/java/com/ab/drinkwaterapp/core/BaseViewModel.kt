/*
 * Gives view models a coroutine scope that runs work on a background dispatcher, logs any uncaught
 * failure, and is cancelled when the view model is cleared.
 */
package com.ab.drinkwaterapp.core

import com.ab.drinkwaterapp.utils.logger.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseViewModel : LifecycleViewModel() {

    init {
        Log.i("Init ${this::class.simpleName}")
    }

    /**
     * Installed in the scope, so any exception thrown by a launched action is logged here instead
     * of crashing the app.
     */
    open val commonExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                GlobalScope.launch {
                    Log.e("Uncatch exception", exception = exception)
                }
            }
        }

    /**
     * This is lazy so that a subclass override of commonExceptionHandler has been initialized
     * before the scope reads it.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(
            Dispatchers.Default + SupervisorJob() + commonExceptionHandler
        )
    }

    fun launch(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        action: suspend () -> Unit
    ) {
        // Because of the SupervisorJob, one failing action does not cancel the others.
        scope.launch(dispatcher) { action() }
    }

    public override fun onCleared() {
        super.onCleared()
        // This stops all running actions, and anything launched afterwards is cancelled at once.
        scope.cancel()
        Log.i("${this::class.simpleName} cleared")
    }
}
