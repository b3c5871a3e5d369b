/*
 * Builds a plain-text ACTION_SEND intent carrying the share_text string, launches it through a
 * system chooser, then dismisses the dialog. The dialog is dismissed only after startActivity
 * returns.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.ab.drinkwaterapp.R

class ShareDialogSendListener(
    private val context: Context,
    private val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            context.resources.getString(R.string.share_text)
        )
        // Setting the type after the extra is fine because the intent is launched only further
        // down.
        shareIntent.type = "text/plain"
        // Passing null gives the chooser no custom title from this code.
        val shareIntentChooser = Intent.createChooser(shareIntent, null)
        context.startActivity(shareIntentChooser)
        alertDialog.dismiss()
    }
}
