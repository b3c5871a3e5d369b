package com.ab.drinkwaterapp.screens.settings;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener for dialog views taking (AlertDialog dialog, View v), dispatched by selector:
  *   0 = onUnitDialogCancel
  *   1 = onFemaleStateCancel
  *   any other value = onGenderDialogCancel
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always routes to the same handler; values other than
     * 0 and 1 all fall to the gender handler.
     */
    public final int selector;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Unknown selectors do not fail; they reach the default branch.
        switch (selector) {
            case 0: SettingsFragment.onUnitDialogCancel(dialog, v); break;
            case 1: SettingsFragment.onFemaleStateCancel(dialog, v); break;
            default: SettingsFragment.onGenderDialogCancel(dialog, v); break;
        }
    }
}
