package com.ab.drinkwaterapp.screens.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

import com.super_rabbit.wheel_picker.WheelPicker;

/**
 * Click listener for two dialog-confirm methods:
 * (WheelPicker, WheelPicker, SettingsFragment, AlertDialog, View v) for selector 0 and
 * (RadioButton, RadioButton, SettingsFragment, AlertDialog, View v) for any other selector.
 * The two bound views are stored as Objects and cast for the chosen method.
 */
public final class PickerDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsFragment fragment;
    public final AlertDialog dialog;
    /**
     * Held as Object; the selector decides whether these are cast to WheelPicker or RadioButton.
     */
    public final Object o1;
    public final Object o2;

    /**
     * Nothing checks that the views match the selector: 0 needs WheelPickers and anything else
     * needs RadioButtons, or the click throws ClassCastException.
     */
    public PickerDialogClickListener(View wp1, View wp2, SettingsFragment fragment, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.dialog = dialog;
        this.o1 = wp1;
        this.o2 = wp2;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0: SettingsFragment.onWeightConfirm((WheelPicker) o1, (WheelPicker) o2, fragment, dialog, v); break;
            default: SettingsFragment.onWeatherTypeConfirm((RadioButton) o1, (RadioButton) o2, fragment, dialog, v); break;
        }
    }
}
