/*
 * Holds the app's permission handlers as a single instance and decides when each of them asks. On
 * creation it always registers the overlay handler and registers the notification handler only on
 * API 33 and later. An ordinary launch asks every registered handler. After the first drink or
 * after first setup, only the handlers whose remote placement value matches that event ask. The
 * start of first-launch setup asks nothing. Activity results go to every handler, which filter
 * them by their own request codes. The companion offers the grant check and runtime request that
 * the notification handler uses.
 */
package com.ab.drinkwaterapp.utils.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.ab.drinkwaterapp.consts.RemoteConfigKey
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.SystemEventHandler
import com.ab.drinkwaterapp.utils.logger.Log

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionHandler @Inject constructor(
    private val remoteDataStore: RemoteDataStore,
) {

    /**
     * List order is the order of asking on an ordinary launch: overlay first, then notifications.
     */
    private val permissions: MutableList<IPermissionHandler> = mutableListOf()

    init {
        permissions.add(OverlayPermissionHandler(remoteDataStore))
        if (ToolbarNotificationPermissionHandler.isNeedThisPermission()) {
            permissions.add(ToolbarNotificationPermissionHandler())
        }
    }

    private fun checkAndAskPermissionsIfNeed(activity: Activity) {
        permissions.forEach {
            it.checkAndAskPermissionIfNeed(activity)
        }
    }

    /**
     * Every handler receives every result and filters by its request code; the notification
     * handler ignores all of them.
     */
    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        permissions.forEach {
            it.handleOnActivityResult(requestCode, resultCode, data)
        }
    }

    fun onSystemEvent(event: SystemEventHandler.SystemEvent, activity: Activity) {
        when (event) {
            is SystemEventHandler.SystemEvent.UsualAppLaunch -> {
                checkAndAskPermissionsIfNeed(activity)
            }
            is SystemEventHandler.SystemEvent.AfterFirstDrink -> {
                // Notifications are asked here only on API 33 and later and when the remote
                // placement equals the after-first-drink value. The overlay check below has no API
                // condition because OverlayPermissionHandler checks the API level itself.
                if (ToolbarNotificationPermissionHandler.isNeedThisPermission() &&
                    remoteDataStore.getLong("notification_permission_plecement") == RemoteConfigKey.REQUEST_PERMISSION_AFTER_FIRST_DRINK_VALUE
                ) {
                    // The let block returns Unit, which is non-null, so the warning after ?: is
                    // logged only when no handler of this type is registered.
                    permissions.firstOrNull { it is ToolbarNotificationPermissionHandler }?.let {
                        it.checkAndAskPermissionIfNeed(activity)
                    } ?: Log.w(
                        "Failed to process toolbar notification permission. " +
                            "Can't get handler for it. Handlers = $permissions"
                    )
                }
                // The overlay placement is read on its own, so one event can ask for both
                // permissions when both placements match.
                val placementOverlay = remoteDataStore.getLong("overlay_permission_plecement")
                if (placementOverlay == RemoteConfigKey.REQUEST_PERMISSION_AFTER_FIRST_DRINK_VALUE) {
                    permissions.firstOrNull { it is OverlayPermissionHandler }?.let {
                        it.checkAndAskPermissionIfNeed(activity)
                    } ?: Log.w(
                        "Failed to process overlay permission. " +
                            "Can't get handler for it. Handlers = $permissions"
                    )
                }
            }
            is SystemEventHandler.SystemEvent.OnStartFirstLaunchSetup -> {}
            is SystemEventHandler.SystemEvent.AfterFirstLaunchSetup -> {
                // Same flow as after the first drink, but matched against the after-first-setup
                // placement value.
                if (ToolbarNotificationPermissionHandler.isNeedThisPermission() &&
                    remoteDataStore.getLong("notification_permission_plecement") == RemoteConfigKey.REQUEST_PERMISSION_AFTER_FIRST_SETUP_VALUE
                ) {
                    permissions.firstOrNull { it is ToolbarNotificationPermissionHandler }?.let {
                        it.checkAndAskPermissionIfNeed(activity)
                    } ?: Log.w(
                        "Failed to process toolbar notification permission. " +
                            "Can't get handler for it. Handlers = $permissions"
                    )
                }
                val placementOverlay = remoteDataStore.getLong("overlay_permission_plecement")
                if (placementOverlay == RemoteConfigKey.REQUEST_PERMISSION_AFTER_FIRST_SETUP_VALUE) {
                    permissions.firstOrNull { it is OverlayPermissionHandler }?.let {
                        it.checkAndAskPermissionIfNeed(activity)
                    } ?: Log.w(
                        "Failed to process overlay permission. " +
                            "Can't get handler for it. Handlers = $permissions"
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Returns true if permission [permission] is already granted to the app.
         * */
        fun isPermissionGranted(context: Context, permission: String): Boolean {
            // Any result other than PERMISSION_GRANTED, such as a denial, gives false.
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
            Log.i("Request permission = $permission")
            // The user's answer comes back through the activity's onRequestPermissionsResult, not
            // through handleOnActivityResult.
            activity.requestPermissions(arrayOf(permission), requestCode)
        }
    }
}
