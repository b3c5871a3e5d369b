package com.ab.drinkwaterapp.utils.permission

import android.app.Activity
import android.content.Intent

/**
 * Handler of a single permission. Used to request all permissions from one place.
 * */
interface IPermissionHandler {

    /**
     * Check and ask permissions from this handler if needed
     * */
    fun checkAndAskPermissionIfNeed(activity: Activity)

    /**
     * Method to handle result. It's equal to method onActivityResult of activity
     * */
    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
