/*
 * Routes clicks to static handlers that receive a shared AlertDialog, choosing the handler by the
 * id given at construction. Ids 0 to 2 each have their own case, and any other id reaches the
 * notification-dialog cancel handler.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import android.app.AlertDialog;
import android.view.View;

import com.ab.drinkwaterapp.screens.reports.ReportsTodayFragment;
import com.ab.drinkwaterapp.screens.settings.SettingsFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int listenerId;
    /**
     * Passed unchanged, together with the clicked view, to whichever handler the id selects.
     */
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog alertDialog, int listenerId) {
        this.listenerId = listenerId;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.listenerId) {
            case 0:
                GenderSetupFragment.onDismissClick(this.dialog, view);
                return;
            case 1:
                ReportsTodayFragment.dismissIntakeDialog(this.dialog, view);
                return;
            case 2:
                SettingsFragment.onWorkoutDialogCancel(this.dialog, view);
                return;
            // Catches every id above 2, as well as negative ids.
            default:
                SettingsFragment.onNotificationDialogCancel(this.dialog, view);
                return;
        }
    }
}
