/*
 * Dismisses the given dialog on any click and does nothing else.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.view.View

class ShareDialogDismissListener(
    private val alertDialog: AlertDialog
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        alertDialog.dismiss()
    }
}
