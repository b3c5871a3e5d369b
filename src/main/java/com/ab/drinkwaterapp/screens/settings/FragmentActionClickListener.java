package com.ab.drinkwaterapp.screens.settings;

import android.view.View;

/**
 * Click listener for the "(SettingsFragment fragment, View v)" static
 * methods in SettingsFragment, dispatched by selector:
  *   0 = onFeedbackClick
  *   1 = onBedtimeClick
  *   2 = onRateUsClick
  *   3 = onInstagramClick
  *   4 = onTwitterClick
  *   5 = onWeightClick
  *   any other value = onWeatherClick
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 5 falls to the weather handler.
     */
    public final int selector;
    public final SettingsFragment fragment;

    public FragmentActionClickListener(SettingsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Case numbers must stay in step with the class comment and with the callers that create
        // these listeners.
        switch (selector) {
            case 0: SettingsFragment.onFeedbackClick(fragment, v); break;
            case 1: SettingsFragment.onBedtimeClick(fragment, v); break;
            case 2: SettingsFragment.onRateUsClick(fragment, v); break;
            case 3: SettingsFragment.onInstagramClick(fragment, v); break;
            case 4: SettingsFragment.onTwitterClick(fragment, v); break;
            case 5: SettingsFragment.onWeightClick(fragment, v); break;
            default: SettingsFragment.onWeatherClick(fragment, v); break;
        }
    }
}
