/*
 * Builds a yes/no exit confirmation dialog from the dialog_exit layout, and each button runs its
 * callback and then dismisses the dialog. Inflation, listener setup and create() all happen in
 * init, so the dialog is built before the first show().
 */
package com.ab.drinkwaterapp.screens

import android.content.Context
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.extensions.setThrottledClickListener
import com.ab.drinkwaterapp.utils.logger.Log

class ExitDialog(
    context: Context,
    private val onAgreeExit: () -> Unit,
    private val onCancel: () -> Unit
) : AlertDialog(context) {

    init {
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
        setView(dialogView)
        val exitYesBtnView: View = dialogView.findViewById(R.id.exit_yes_btn)
        val exitNoBtnBtnView: View = dialogView.findViewById(R.id.exit_no_btn)
        exitYesBtnView.setThrottledClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still open.
            onAgreeExit.invoke()
            dismiss()
        }
        exitNoBtnBtnView.setThrottledClickListener {
            onCancel.invoke()
            dismiss()
        }
        create()
    }

    override fun show() {
        // A repeated show() while the dialog is visible is logged and skipped, so super.show() is
        // never reached twice.
        if (isShowing) {
            Log.w("Ignore show ${ExitDialog::class.simpleName}. It's already showing")
            return
        }
        super.show()
        Log.i("Show ${ExitDialog::class.simpleName}")
    }
}
