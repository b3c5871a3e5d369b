/*
 * Dispatches confirm clicks from picker dialogs to static handlers, holding three untyped
 * arguments plus the dialog. Id 0 is set only by the constructor taking two WheelPickers and a
 * GenderSetupFragment, and it routes to the weight confirm handler. The other constructor takes an
 * explicit id: 1 goes to the workout-intensity handler, and any other value goes to the
 * notification-interval handler.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.drinkwaterapp.screens.settings.SettingsFragment;
import com.super_rabbit.wheel_picker.WheelPicker;

public final class PickerDialogClickListener implements View.OnClickListener {
    public final int listenerId;
    /**
     * Meaning depends on listenerId. Each case casts first, second and third to the types its
     * handler expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed to every handler after the three arguments, along with the clicked view.
     */
    public final AlertDialog dialog;

    public PickerDialogClickListener(WheelPicker wheelPicker, GenderSetupFragment genderSetupFragment, WheelPicker wheelPicker2, AlertDialog alertDialog) {
        this.listenerId = 0;
        this.first = wheelPicker;
        this.second = genderSetupFragment;
        this.third = wheelPicker2;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.listenerId) {
            case 0:
                GenderSetupFragment.onWeightConfirmClick((WheelPicker) this.first, (GenderSetupFragment) this.second, (WheelPicker) this.third, this.dialog, view);
                return;
            case 1:
                SettingsFragment.onWorkoutIntensityConfirm((RadioButton) this.first, (RadioButton) this.second, (SettingsFragment) this.third, this.dialog, view);
                return;
            default:
                SettingsFragment.onNotificationIntervalConfirm((RadioGroup) this.first, (EditText) this.second, (SettingsFragment) this.third, this.dialog, view);
                return;
        }
    }

    /**
     * Stores a View and a TextView, so the casts in cases 1 and default to RadioButton, RadioGroup
     * or EditText hold only when the caller passes views of those classes.
     */
    public PickerDialogClickListener(View view, TextView textView, SettingsFragment settingsFragment, AlertDialog alertDialog, int listenerId) {
        this.listenerId = listenerId;
        this.first = view;
        this.second = textView;
        this.third = settingsFragment;
        this.dialog = alertDialog;
    }
}
