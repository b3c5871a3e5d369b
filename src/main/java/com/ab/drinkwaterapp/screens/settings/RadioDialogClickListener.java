package com.ab.drinkwaterapp.screens.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Click listener for dialog-confirm methods that take two radio views, the
 * fragment, the dialog and the clicked View. The selector is set by the constructor used:
  *   0 = onUnitConfirm (two RadioGroups)
  *   1 = onFemaleStateConfirm (two RadioButtons)
 */
public final class RadioDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsFragment fragment;
    public final AlertDialog dialog;
    /**
     * Held as Object so one class can carry either RadioGroups or RadioButtons; the constructor
     * used fixes which.
     */
    public final Object r1;
    public final Object r2;

    /**
     * Radio buttons come first here and the fragment first in the other overload, and that
     * argument order alone picks the selector.
     */
    public RadioDialogClickListener(RadioButton first, RadioButton second, SettingsFragment fragment, AlertDialog dialog) {
        this.selector = 1;
        this.fragment = fragment;
        this.dialog = dialog;
        this.r1 = first;
        this.r2 = second;
    }

    public RadioDialogClickListener(SettingsFragment fragment, RadioGroup first, RadioGroup second, AlertDialog dialog) {
        this.selector = 0;
        this.fragment = fragment;
        this.r1 = first;
        this.r2 = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The casts only hold because each constructor sets the selector that matches the view
        // types it stored.
        switch (selector) {
            case 0: SettingsFragment.onUnitConfirm(fragment, (RadioGroup) r1, (RadioGroup) r2, dialog, v); break;
            default: SettingsFragment.onFemaleStateConfirm((RadioButton) r1, (RadioButton) r2, fragment, dialog, v); break;
        }
    }
}
