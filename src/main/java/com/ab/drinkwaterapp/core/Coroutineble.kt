/*
 * Runs coroutines in a private main-thread scope owned by each subclass instance. A SupervisorJob
 * keeps one failed coroutine from cancelling its siblings, and uncaught exceptions reach a shared
 * handler that logs them. Once cancelScope is called the scope stays cancelled, so later launch
 * calls start nothing.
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

abstract class Coroutineble {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + getCommonExceptionHandler())

    private fun getCommonExceptionHandler() =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(
                CoroutineExceptionHandler.Key
            ) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                GlobalScope.launch {
                    Log.e("Uncaught exception", exception = exception)
                }
            }
        }

    fun cancelScope() {
        scope.cancel()
    }

    /**
     * The dispatcher defaults to main, and the returned Job lets the caller cancel just this
     * action.
     */
    fun launch(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        action: suspend () -> Unit
    ) = scope.launch(dispatcher) {
        action()
    }
}
