package com.ab.drinkwaterapp.screens.settings;

import android.view.View;

/**
 * Click listener for the "(SettingsFragment fragment, View v)" static
 * methods in SettingsFragment, dispatched by selector:
  *   0 = onInternetCheckClick
  *   1 = onWakeUpClick
  *   2 = onShareClick
  *   3 = onPolicyClick
  *   4 = onFacebookClick
  *   5 = onDailyGoalClick
  *   6 = onFemaleStateClick
  *   any other value = onLanguageClick
 */
public final class FragmentRowClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 6 falls to the language handler.
     */
    public final int selector;
    public final SettingsFragment fragment;

    public FragmentRowClickListener(SettingsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Case numbers must stay in step with the class comment and with the callers that create
        // these listeners.
        switch (selector) {
            case 0: SettingsFragment.onInternetCheckClick(fragment, v); break;
            case 1: SettingsFragment.onWakeUpClick(fragment, v); break;
            case 2: SettingsFragment.onShareClick(fragment, v); break;
            case 3: SettingsFragment.onPolicyClick(fragment, v); break;
            case 4: SettingsFragment.onFacebookClick(fragment, v); break;
            case 5: SettingsFragment.onDailyGoalClick(fragment, v); break;
            case 6: SettingsFragment.onFemaleStateClick(fragment, v); break;
            default: SettingsFragment.onLanguageClick(fragment, v); break;
        }
    }
}
