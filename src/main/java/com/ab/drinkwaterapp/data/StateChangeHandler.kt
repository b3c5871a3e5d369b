/*
 * Starts or cancels the reminder alert when the notification setting in the shared state flips.
 * run registers a listener that StateHolder calls on every state update.
 */
package com.ab.drinkwaterapp.data

import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.utils.AlertNotificationHandler

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StateChangeHandler @Inject constructor(
    private val stateHolder: StateHolder,
    private val notificationHandler: AlertNotificationHandler,
) {

    private val changeListener = StateHolder.StateListener {
        handleNotification(it)
    }

    fun run() {
        stateHolder.addStateListener(changeListener)
    }

    /**
     * Null until the first state arrives, so that first state only records the setting and never
     * starts or cancels an alert.
     */
    private var isNotificationEnable: Boolean? = null
    private fun handleNotification(state: StateModel) = with(state) {
        val isEnableNow = settings.isNotificationEnable

        isNotificationEnable.also {
            if (it != null && it != isEnableNow) {
                isNotificationEnable = isEnableNow
                if (isEnableNow) {
                    // Minutes to milliseconds, e.g. 30 gives 1,800,000.
                    notificationHandler.runAlert(settings.alertTimeIntervalMin * 1000L * 60L)
                } else {
                    notificationHandler.cancelAlert()
                }
            }
        }

        isNotificationEnable = isEnableNow
    }
}
