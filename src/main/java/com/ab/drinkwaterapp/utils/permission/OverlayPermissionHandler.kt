/*
 * Asks the user, on API 29 and later, to let the app draw over other apps by showing a custom
 * dialog whose OK button opens the system overlay-settings screen for this package.
 * checkAndAskPermissionIfNeed decides whether to ask from the current grant, an earlier return
 * from that screen and an earlier skip. permissionsDialogShow builds the dialog lazily through
 * permissionsDialogCreate for the calling activity and then shows it. The three fields hold state
 * across calls for the life of this instance: the cached dialog, a flag set when the settings
 * screen returns, and a flag set by the skip button.
 */
package com.ab.drinkwaterapp.utils.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.utils.logger.Log

class OverlayPermissionHandler(private val remoteDataStore: RemoteDataStore) : IPermissionHandler {

    /**
     * Cached dialog, tied to the activity it was built for; it is rebuilt when a different
     * activity asks.
     */
    private var overlayPermissionDialog: AlertDialog? = null
    /**
     * Becomes true once a result with the overlay request code arrives, whatever its result code,
     * and from then on the handler stops asking.
     */
    private var isOverlayPermissionShown = false
    private var isOverlayPermissionDialogSkipped = false

    override fun checkAndAskPermissionIfNeed(activity: Activity) {
        // An existing grant ends the check at once, so no dialog is built.
        if (Settings.canDrawOverlays(activity)) {
            Log.i("Overlay permission granted")
            return
        }
        if (isOverlayPermissionShown) {
            Log.i("Overlay permission already asked, but was declined")
            return
        }
        // Below API 29 nothing is shown or dismissed, even when the permission is missing.
        if (Build.VERSION.SDK_INT >= 29) {
            Log.i("Need overlay permission")
            // After a skip, later checks only dismiss a visible dialog instead of showing it
            // again.
            if (isOverlayPermissionDialogSkipped) {
                permissionsDialogDismiss()
            } else {
                permissionsDialogShow(activity)
            }
        }
    }

    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked; the result code and data are ignored.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            isOverlayPermissionShown = true
        }
    }

    private fun permissionsDialogCreate(activity: Activity) {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.DialogTheme2)
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_overlay, null)
        dialogBuilder.setView(dialogView)

        val button = dialogView.findViewById<Button>(R.id.overlay_dialog_ok_btn)

        // Skip button
        val skipBtn = dialogView.findViewById<Button>(R.id.overlay_dialog_skip_btn)
        // A remote boolean decides whether the user may skip; without it the dialog can only be
        // closed through the OK path.
        if (remoteDataStore.getBoolean("appear_on_top_skip_on")) {
            skipBtn.visibility = View.VISIBLE
            skipBtn.setOnClickListener {
                permissionsDialogDismiss()
                isOverlayPermissionDialogSkipped = true
            }
        } else {
            skipBtn.visibility = View.GONE
        }
        // Touches outside do not close the dialog, and the owner activity is stored so
        // permissionsDialogShow can tell whether the cached dialog belongs to the caller.
        overlayPermissionDialog = dialogBuilder.create().apply {
            setCanceledOnTouchOutside(false)
            setOwnerActivity(activity)
        }

        // handleOnActivityResult only sees the settings result if the activity passes its
        // onActivityResult on to it.
        button.setOnClickListener {
            permissionsDialogDismiss()
            // Show activity to request permission
            val myIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A package URI makes the settings screen open the entry for this app.
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivityForResult(myIntent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
            Toast.makeText(activity, activity.getString(R.string.appear_on_top_toast), Toast.LENGTH_LONG).show()
        }
    }

    private fun permissionsDialogDismiss() {
        overlayPermissionDialog?.dismiss()
    }

    private fun permissionsDialogShow(activity: Activity) {
        runCatching {
            // A finishing or destroyed activity cannot host a dialog, so the call ends with a
            // warning.
            if (activity.isFinishing || activity.isDestroyed) {
                Log.w(
                    "Don't show overlay dialog. Activity is not suit for this. " +
                        "It's OK. isFinishing = ${activity.isFinishing}; " +
                        "isDestroyed = ${activity.isDestroyed} "
                )
                return@runCatching
            }
            // With the same owner, the dialog is shown only if hidden, so repeated checks do not
            // stack dialogs.
            if (overlayPermissionDialog?.ownerActivity == activity) {
                if (!overlayPermissionDialog!!.isShowing) {
                    overlayPermissionDialog?.show()
                }
            } else {
                // Creates the dialog for this activity and then recurses a single time. The second
                // call finds the dialog set for it and shows it.
                permissionsDialogCreate(activity)
                permissionsDialogShow(activity)
            }
        }.onFailure {
            // Any exception from building or showing the dialog is logged here and not rethrown.
            Log.e("Failed to show Overlay permission dialog.", exception = it)
        }
    }

    companion object {
        /**
         * Sent with the settings intent and matched in handleOnActivityResult to recognise that
         * screen's return.
         */
        private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469
    }
}
