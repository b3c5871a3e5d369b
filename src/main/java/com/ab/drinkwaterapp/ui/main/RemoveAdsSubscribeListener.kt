/*
 * Starts SubscriptionActivity from the given context and then dismisses the dialog. Because the
 * launch comes first, the dialog closes only if startActivity returns without throwing.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity

class RemoveAdsSubscribeListener(
    private val context: Context,
    private val alertDialog: AlertDialog
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        context.startActivity(Intent(context, SubscriptionActivity::class.java))
        alertDialog.dismiss()
    }
}
