/*
 * Shows a full-screen discount offer dialog and hands each of its three controls to a callback
 * supplied by the caller. Callers create it with build, which stores the percent and the lambdas
 * in private fields, and then call show. onCreate picks the frameless style, onCreateView inflates
 * the layout, onStart stretches the window, and onViewCreated fills in the text and wires up the
 * clicks. No button closes the dialog by itself, so each callback decides what happens next.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ab.drinkwaterapp.R

class SubscriptionBonusCancelDialog : DialogFragment() {
    /**
     * Each callback runs with this dialog as its receiver, so a lambda can call dismiss() or other
     * DialogFragment members directly. The empty defaults make clicks do nothing when build was
     * not used.
     */
    private var onClose: DialogFragment.() -> Unit = {}
    private var onReturnToPropose: DialogFragment.() -> Unit = {}
    private var onLater: DialogFragment.() -> Unit = {}
    /**
     * This value is kept when build is not used. It is turned into the text "50" and put into the
     * subscribe_save format string.
     */
    private var discountPercent: Long = 50L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_subscription_bonus_cancel, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions each time the dialog
        // starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are found through the dialog, which holds the inflated layout. The percent goes in
        // as a string, so a value of 25 reaches the format as "25".
        dialog!!.findViewById<AppCompatTextView>(R.id.subscription_bonus_cancel_discount_info).text = String.format(
            getString(R.string.subscribe_save),
            discountPercent.toString()
        )

        dialog!!.findViewById<AppCompatButton>(R.id.subscription_bonus_cancel_apply_btn).setOnClickListener {
            onReturnToPropose()
        }
        dialog!!.findViewById<AppCompatButton>(R.id.subscription_bonus_cancel_lose_btn).setOnClickListener {
            onLater()
        }
        dialog!!.findViewById<ImageView>(R.id.subscription_bonus_cancel_close_btn).setOnClickListener {
            onClose()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // Uses the class's simple name as the tag, so findFragmentByTag with that same name
        // returns this dialog.
        show(fragmentManager, SubscriptionBonusCancelDialog::class.simpleName)
    }

    companion object {
        fun build(
            discountPercent: Long,
            onClose: DialogFragment.() -> Unit,
            onLater: DialogFragment.() -> Unit,
            onReturnToPropose: DialogFragment.() -> Unit
        ): SubscriptionBonusCancelDialog {
            return SubscriptionBonusCancelDialog()
                .apply {
                    this.onClose = onClose
                    this.onLater = onLater
                    this.onReturnToPropose = onReturnToPropose
                    this.discountPercent = discountPercent
                }
        }
    }
}
