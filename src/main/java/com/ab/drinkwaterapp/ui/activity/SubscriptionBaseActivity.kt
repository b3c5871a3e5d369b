/*
 * Base class for subscription screens. It supplies empty billing callbacks for subclasses to
 * override, runs Dagger injection only when the application component exists, and builds two
 * dialogs from custom layouts. The error dialog only shows a title and message, and its button
 * dismisses it. Each of the success dialog's two buttons closes the dialog, finishes the activity
 * and posts an ads-refresh event on the bus.
 */
package com.ab.drinkwaterapp.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.interfaces.Callback
import com.ab.drinkwaterapp.utils.interfaces.SubscriptionCallback
import com.anjlab.android.iab.v3.PurchaseInfo
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity

abstract class SubscriptionBaseActivity : LocaleAwareCompatActivity(), SubscriptionCallback {
    /**
     * Empty defaults, so a subclass overrides only the callbacks it needs.
     */
    override fun onProductPurchased(productId: String?, purchaseInfo: PurchaseInfo?) {
    }

    override fun onProductError(errorCode: Int) {
    }

    protected fun dagger(callback: Callback<AppComponent>) {
        val component = (application as App).appComponent
        if (component != null) {
            callback.action(component)
        }
    }

    fun showErrorDialog(context: Context, layoutInflater: LayoutInflater, titleStr: String, textStr: String) {
        val dialog = AlertDialog.Builder(context, R.style.DialogTheme2)
        // Inflating with a null parent means the root layout parameters of dialog_error are not
        // applied; the AlertDialog sizes the view.
        val view = layoutInflater.inflate(R.layout.dialog_error, null)
        dialog.setView(view)
        val ok: Button = view.findViewById(R.id.ok_btn)
        val title: TextView = view.findViewById(R.id.title)
        val text: TextView = view.findViewById(R.id.text)
        title.text = titleStr
        text.text = textStr
        val dial = dialog.create()
        dial.show()
        ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dial.dismiss()
            }
        })
    }

    /**
     * Both buttons run the same three steps; dismissing before finish removes the dialog window
     * before the activity that owns it is torn down.
     */
    fun showDialog(context: Context, layoutInflater: LayoutInflater) {
        val dialog = AlertDialog.Builder(context, R.style.DialogTheme2)
        val view = layoutInflater.inflate(R.layout.dialog_subscribe_ok, null)
        dialog.setView(view)
        val ok: Button = view.findViewById(R.id.ok_btn)
        val close: ImageView = view.findViewById(R.id.close_btn)
        val dial = dialog.create()
        dial.show()
        ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dial.dismiss()
                finish()
                BusHelper.post(BusHelper.OnAdsRefresh())
            }
        })
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dial.dismiss()
                finish()
                BusHelper.post(BusHelper.OnAdsRefresh())
            }
        })
    }
}
