/*
 * Routes a dialog button click to one of two static handlers, picked by which constructor built
 * the listener. Each constructor stores a dialog, an owner and one extra argument in the same
 * untyped fields, and onClick casts them back to the types that constructor took.
 */
package com.ab.drinkwaterapp.screens.switch_cup;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.ab.drinkwaterapp.model.CupModel;
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs;

public final class DialogButtonListener implements View.OnClickListener {
    // Selects which of the two click handlers this listener runs.
    public final int kind;
    public final AlertDialog dialog;
    public final Object owner;
    public final Object argument;

    /**
     * Kind 0: the fragment is the owner, and the cup is the argument passed on to onConfirmDelete.
     */
    public DialogButtonListener(AlertDialog alertDialog, SwitchCupFragment switchCupFragment, CupModel cupModel) {
        this.kind = 0;
        this.dialog = alertDialog;
        this.owner = switchCupFragment;
        this.argument = cupModel;
    }

    public DialogButtonListener(NotificationsAndDialogs notificationsAndDialogs, Activity activity, AlertDialog alertDialog) {
        this.kind = 1;
        this.owner = notificationsAndDialogs;
        this.argument = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SwitchCupFragment.onConfirmDelete(this.dialog, (SwitchCupFragment) this.owner, (CupModel) this.argument, view);
                return;
            // Any kind other than 0 lands here, so the fields must hold the notifications object
            // and an activity, or the casts throw ClassCastException.
            default:
                NotificationsAndDialogs.onDialogButtonClicked((NotificationsAndDialogs) this.owner, (Activity) this.argument, this.dialog, view);
                return;
        }
    }
}
