/*
 * Routes a dialog click to one of six static handlers in the settings, cup-switching, notification
 * and billing code, chosen by an int fixed at construction. The dialog and the clicked view are
 * passed on unchanged.
 */
package com.ab.drinkwaterapp.screens.settings;

import android.app.AlertDialog;
import android.view.View;

import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupFragment;
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs;
import com.ab.drinkwaterapp.utils.BillingHandler;

/**
 * Click listener for dialog buttons that dispatches by selector to static
 * "(AlertDialog dialog, View v)" handlers spread across several classes.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int selector;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any selector outside 0 to 4, negatives included, falls through to the billing error
        // handler. A new handler needs its own case here before its value is used, or its clicks
        // go to billing.
        switch (selector) {
            case 0: SettingsFragment.onWeightCancel(dialog, v); break;
            case 1: SettingsFragment.onWeatherTypeCancel(dialog, v); break;
            case 2: SwitchCupFragment.dismissDialog(dialog, v); break;
            case 3: NotificationsAndDialogs.onDialogViewClick(dialog, v); break;
            case 4: NotificationsAndDialogs.onDialogButtonClick(dialog, v); break;
            default: BillingHandler.onErrorDialogButtonClicked(dialog, v); break;
        }
    }
}
