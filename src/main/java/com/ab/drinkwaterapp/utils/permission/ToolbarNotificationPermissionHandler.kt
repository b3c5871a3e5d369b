/*
 * Requests POST_NOTIFICATIONS on API 33 and later, at most once per handler instance, and only
 * while it is not yet granted. A single flag records that a request was made. Below API 33 the
 * flag starts true, so the check only logs.
 */
package com.ab.drinkwaterapp.utils.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build

import com.ab.drinkwaterapp.utils.logger.Log

class ToolbarNotificationPermissionHandler : IPermissionHandler {

    /**
     * Starts true below API 33 so no request is made there, and becomes true after a request.
     */
    private var isToolbarNotificationPermissionRequested = Build.VERSION.SDK_INT < 33

    override fun checkAndAskPermissionIfNeed(activity: Activity) {
        if (!isToolbarNotificationPermissionRequested) {
            if (!PermissionHandler.isPermissionGranted(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                PermissionHandler.requestPermission(activity, Manifest.permission.POST_NOTIFICATIONS, ACTION_MANAGE_TOOLBAR_NOTIFICATION_REQUEST_CODE)
                // Set only when a request was sent; if the permission is already granted the flag
                // stays false, and later calls check again.
                isToolbarNotificationPermissionRequested = true
            }
        } else {
            Log.i("Skip permission. Was asked before on this launch")
        }
    }

    /**
     * Left empty, because a runtime permission answer does not arrive through onActivityResult.
     */
    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        private const val ACTION_MANAGE_TOOLBAR_NOTIFICATION_REQUEST_CODE = 4723

        fun isNeedThisPermission(): Boolean = Build.VERSION.SDK_INT >= 33
    }
}
