/*
 * Forwards a time chosen in a TimePickerDialog to the GenderSetupFragment. Id 0 goes to the
 * wake-up handler and any other id to the bedtime handler, each receiving the picker, the hour of
 * day and the minute unchanged.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int listenerId;
    public final GenderSetupFragment fragment;

    public TimeSetListener(GenderSetupFragment genderSetupFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = genderSetupFragment;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.listenerId) {
            case 0:
                GenderSetupFragment.onWakeUpSet(this.fragment, timePicker, hourOfDay, minute);
                return;
            default:
                GenderSetupFragment.onBedtimeSet(this.fragment, timePicker, hourOfDay, minute);
                return;
        }
    }
}
