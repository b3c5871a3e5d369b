/*
 * Context helpers that gate an action on the shared NetworkConnection flag. Each helper reads the
 * flag once. With a connection, the action runs at once on the calling thread; otherwise one
 * variant passes the context to a callback, one shows a built-in error dialog and one only logs.
 * Dialogs are posted to the main looper, so these helpers can be called from a background thread.
 */
@file:JvmName("NetworkConnectionKt")

package com.ab.drinkwaterapp.utils

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.utils.logger.Log

/**
 * This reads the value the singleton last recorded from its callbacks; it does not query the
 * system on each call.
 */
fun Context.isConnectToNetwork(): Boolean {

    val networkConnection = NetworkConnection.getInstance(this)

    return networkConnection.isConnectToNetwork()
}

fun Context.processIfHaveConnection(action: () -> Unit, onNoConnection: (Context) -> Unit) {
    if (isConnectToNetwork()) {
        action()
    } else {
        Log.i("No internet connection")
        // Passing ::showNoInternetConnection here gives the same dialog as
        // processIfHaveConnectionWithDialog.
        onNoConnection(this)
    }
}

fun Context.processIfHaveConnectionWithDialog(action: () -> Unit) {
    if (isConnectToNetwork()) {
        action()
    } else {
        Log.i("No internet connection")
        //Handler основной поток
        Handler(mainLooper).post {

            // Both dialog builders inflate dialog_error without a parent and fill its title and
            // text with the warning and check_inet strings. The OK button only dismisses the
            // dialog.
            val builder = AlertDialog.Builder(this, R.style.DialogTheme2)

            val dialogLayout =
                LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
            builder.setView(dialogLayout)

            val closeDialog = dialogLayout.findViewById<View>(R.id.ok_btn) as Button
            val textTitle = dialogLayout.findViewById<View>(R.id.subscribe_subtitle) as TextView
            val textText = dialogLayout.findViewById<View>(R.id.text) as TextView

            textTitle.text = resources.getString(R.string.warning)
            textText.text = resources.getString(R.string.check_inet)

            val dialog = builder.create()

            dialog.show()

            closeDialog.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
}

//показывает диалог ошибки об отсутствии связи
fun showNoInternetConnection(context: Context) {
    //Handler основной поток
    Handler(context.mainLooper).post {

        val builder = AlertDialog.Builder(context, R.style.DialogTheme2)

        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_error, null)
        builder.setView(dialogLayout)

        val closeDialog = dialogLayout.findViewById<View>(R.id.ok_btn) as Button
        val textTitle = dialogLayout.findViewById<View>(R.id.subscribe_subtitle) as TextView
        val textText = dialogLayout.findViewById<View>(R.id.text) as TextView

        textTitle.text = context.resources.getString(R.string.warning)
        textText.text = context.resources.getString(R.string.check_inet)
        val dialog = builder.create()

        dialog.show()

        closeDialog.setOnClickListener {
            dialog.dismiss()
        }
    }
}

/**
 * This variant has no fallback: without a connection, the action is skipped and only a log line is
 * written.
 */
fun Context.processIfHaveConnection(action: () -> Unit) {
    if (isConnectToNetwork()) {
        action()
    } else {
        Log.i("No internet connection")
    }
}
