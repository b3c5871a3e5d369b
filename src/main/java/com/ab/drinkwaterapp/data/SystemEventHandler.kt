/*
 * Logs each app lifecycle event, one of the four SystemEvent objects, then forwards it with the
 * current activity to the permission handler.
 */
package com.ab.drinkwaterapp.data

import android.app.Activity

import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.permission.PermissionHandler

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SystemEventHandler @Inject constructor(private val permissionHandler: PermissionHandler) {
    fun onSystemEvent(event: SystemEvent, activity: Activity) {
        Log.i("Get event = $event")
        permissionHandler.onSystemEvent(event, activity)
    }

    /**
     * Every case is a singleton object, so events carry no data and compare by identity.
     */
    sealed class SystemEvent {
        object OnStartFirstLaunchSetup : SystemEvent()
        object AfterFirstLaunchSetup : SystemEvent()
        object AfterFirstDrink : SystemEvent()
        object UsualAppLaunch : SystemEvent()
    }
}
