package com.ab.drinkwaterapp.screens.settings;

import android.view.View;

/**
 * Click listener for the "(SettingsFragment fragment, View v)" static
 * methods in SettingsFragment, dispatched by selector:
  *   0 = onSuggestTranslationClick
  *   1 = onTermsClick
  *   2 = onNotificationIntervalClick
  *   3 = onUnitClick
  *   4 = onGenderClick
  *   any other value = onWorkoutIntensityClick
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Any value above 4 or below 0 falls to the workout intensity handler rather than failing.
     */
    public final int selector;
    public final SettingsFragment fragment;

    public FragmentClickListener(SettingsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Case numbers must match those used where these listeners are built; the class comment
        // lists the mapping.
        switch (selector) {
            case 0: SettingsFragment.onSuggestTranslationClick(fragment, v); break;
            case 1: SettingsFragment.onTermsClick(fragment, v); break;
            case 2: SettingsFragment.onNotificationIntervalClick(fragment, v); break;
            case 3: SettingsFragment.onUnitClick(fragment, v); break;
            case 4: SettingsFragment.onGenderClick(fragment, v); break;
            default: SettingsFragment.onWorkoutIntensityClick(fragment, v); break;
        }
    }
}
