/*
 * Shows three dialogs from an Activity: a terms agreement, an Instagram follow prompt and an
 * invite-share prompt. Each one inflates its own layout into an AlertDialog themed with
 * DialogTheme2, and its click listeners call private handlers that end by dismissing it. Values
 * from RemoteDataStore decide whether the terms dialog may appear and supply the Instagram and
 * invite links. A flag in the default SharedPreferences records agreement, so the terms dialog is
 * skipped after that.
 */
package com.ab.drinkwaterapp.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.utils.logger.Log
import javax.inject.Inject

class NotificationsAndDialogs @Inject constructor(private val remoteDataStore: RemoteDataStore) {
    private fun showTermsDialog(activity: Activity) {
        Log.i("Show terms")

        val preferencesManager = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
        // Returns before building anything once agreeToTerms has stored true under this key; until
        // then every call shows the dialog again.
        if (preferencesManager.getBoolean("wdnk_terms_was_agreed", false)) {
            Log.i("Skip terms dialog, since was already agreed")
            return
        }

        val builder = AlertDialog.Builder(activity, R.style.DialogTheme2)
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_terms, null)
        builder.setView(dialogView)

        val okButton = dialogView.findViewById<View>(R.id.ok_btn) as Button
        val textView = dialogView.findViewById<View>(R.id.text) as TextView

        // LinkMovementMethod makes the links inside the HTML-formatted terms text respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val textTerms = activity.getString(R.string.terms_dialog_description)
        val textSpanned = Html.fromHtml(textTerms, Html.FROM_HTML_MODE_COMPACT)
        textView.text = textSpanned

        val dialog = builder.create()

        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

        okButton.setOnClickListener { agreeToTerms(preferencesManager, dialog, it) }
    }

    /**
     * Writes the agreement flag with apply(), which persists asynchronously, then dismisses the
     * dialog, so later showTermsDialog calls return early.
     */
    private fun agreeToTerms(preferencesManager: SharedPreferences, dialog: AlertDialog, view: View) {
        preferencesManager.edit()
                .putBoolean("wdnk_terms_was_agreed", true)
                .apply()

        dialog.dismiss()
    }

    /**
     * The remote boolean show_terms_dialog_enabled is checked first, and the locally stored
     * agreement flag is read only when that gate is true.
     */
    fun showTermsDialogIfNeed(activity: Activity) {
        Log.i("Request show terms dialog")
        val show = remoteDataStore.getBoolean("show_terms_dialog_enabled")
        if (show) {
            showTermsDialog(activity)
        } else {
            Log.i("Terms dialog disable")
        }
    }

    fun showInstaDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme2)
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_insta_follow, null)
        builder.setView(dialogView)

        val closeButton = dialogView.findViewById<View>(R.id.close_btn) as ImageView
        val openButton = dialogView.findViewById<View>(R.id.ok_btn) as Button

        val dialog = builder.create()

        openButton.setOnClickListener { openInstagramClick(activity, dialog, it) }

        closeButton.setOnClickListener { dismissInstaDialog(dialog, it) }

        dialog.show()
    }

    /**
     * Opens the remotely configured link, trying the Instagram app first, and dismisses the dialog
     * afterwards.
     */
    private fun openInstagramClick(
        context: Activity,
        dialog: AlertDialog,
        view: View?
    ) {
        val uri = Uri.parse(remoteDataStore.getString("force_link_insta"))
        val likeIng = Intent(Intent.ACTION_VIEW, uri)

        // Binding the intent to this package makes startActivity throw ActivityNotFoundException
        // when that app is not installed.
        likeIng.setPackage("com.instagram.android")

        try {
            context.startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            // The fallback sends the same URI with no package, so any app that handles it, such as
            // a browser, can open it; an exception from this call is not caught here.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        }
        dialog.dismiss()
    }

    private fun dismissInstaDialog(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    fun showShareDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme2)
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_drink_share, null)
        builder.setView(dialogView)

        val linkView = dialogView.findViewById<View>(R.id.copy_btn) as TextView
        val closeButton = dialogView.findViewById<View>(R.id.close_btn) as ImageView
        val shareButton = dialogView.findViewById<View>(R.id.ok_btn) as Button

        val dialog = builder.create()

        // The link is read once, when the dialog is built, and is shown in the link view, which
        // copies it on tap.
        val inviteLink = remoteDataStore.getString("invite_link")

        linkView.text = inviteLink
        linkView.setOnClickListener { copyInviteLink(activity, inviteLink, it) }

        shareButton.setOnClickListener { shareInvite(activity, dialog, it) }

        closeButton.setOnClickListener { dismissShareDialog(dialog, it) }

        dialog.show()
    }

    /**
     * Puts the link on the clipboard as plain text labelled share_invite and confirms with a short
     * toast; the dialog stays open.
     */
    private fun copyInviteLink(activity: Activity, inviteLink: String, view: View?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("share_invite", inviteLink)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(
            activity,
            activity.resources.getString(R.string.copied),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Sends the share_text string resource, not the remote invite link, through a system chooser
     * with no title, then dismisses the dialog.
     */
    private fun shareInvite(activity: Activity, dialog: AlertDialog, view: View) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            activity.resources.getString(R.string.share_text)
        )
        sendIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(sendIntent, null))

        dialog.dismiss()
    }

    private fun dismissShareDialog(dialog: AlertDialog, view: View) {
        //handle close button
        dialog.dismiss()
    }
}
