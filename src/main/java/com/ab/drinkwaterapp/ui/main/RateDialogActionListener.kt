/*
 * Handles the confirm button of the rate/feedback dialog, and the button's current label picks the
 * action. The rate and rate_ok labels open the app's store listing, falling back to a web listing
 * URL when no app handles the market URI. The submit label emails the text from edtBug plus device
 * details through a chooser limited to mail apps. Each matching branch dismisses the dialog
 * afterwards, and a label matching none of the three leaves the click with no effect.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ab.drinkwaterapp.R

/**
 * One listener serves several dialog stages because it reads the button label at click time rather
 * than at construction; edtBug is read only in the submit branch.
 */
class RateDialogActionListener(
    private val buttonOk: Button,
    private val context: Context,
    private val alertDialog: AlertDialog,
    private val edtBug: EditText
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The label is compared with the localized resource string, so text set on the button from
        // any other source matches no branch.
        if (buttonOk.text == context.resources.getString(R.string.rate)) {
            // The running app's package name is the listing id in both the market URI and the web
            // fallback URL.
            val packageName = context.packageName
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (exception: ActivityNotFoundException) {
                // No store app installed, open the store page in a browser instead
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
            // Reached only when one of the two startActivity calls returns without throwing.
            alertDialog.dismiss()
        } else if (buttonOk.text == context.resources.getString(R.string.rate_ok)) {
            // Same store-opening steps as the rate branch, reached when the button shows the
            // rate_ok label instead.
            val packageName = context.packageName
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (exception: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
            alertDialog.dismiss()
        } else if (buttonOk.text == context.resources.getString(R.string.submit)) {
            // ACTION_SENDTO with a mailto URI offers only apps that handle mailto, and fromParts
            // puts the feedback address in as the scheme-specific part.
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", context.resources.getString(R.string.email_for_feedback), null
                )
            )
            // The body is the user's text, then device lines; for input "Crash" it reads "Crash"
            // followed by three newlines and then "Model: ...", one detail per line.
            var emailBody = edtBug.text.toString()
            emailBody += "\n\n"
            emailBody += "\n" + "Model: " + Build.MODEL
            emailBody += "\n" + "ID: " + Build.ID
            emailBody += "\n" + "Type: " + Build.TYPE
            emailBody += "\n" + "User: " + Build.USER
            emailBody += "\n" + "SDK:  " + Build.VERSION.SDK_INT
            // This line holds Build.VERSION.RELEASE, the Android release string, under the label
            // shown.
            emailBody += "\n" + "Version Code: " + Build.VERSION.RELEASE

            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.resources.getString(R.string.subject_email_bug)
            )
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
            // The chooser asks the user to pick a mail app on each submit, titled with the
            // send_feedback string.
            context.startActivity(
                Intent.createChooser(
                    emailIntent,
                    context.resources.getString(R.string.send_feedback)
                )
            )
            alertDialog.dismiss()
        }
    }
}
