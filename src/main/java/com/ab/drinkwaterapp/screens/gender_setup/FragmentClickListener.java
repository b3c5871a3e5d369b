/*
 * Binds a GenderSetupFragment to one of two click handlers chosen by id. Id 0 calls onWeightClick
 * and any other id calls onNextClick, each receiving the fragment and the clicked view.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int listenerId;
    public final GenderSetupFragment fragment;

    public FragmentClickListener(GenderSetupFragment genderSetupFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = genderSetupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.listenerId) {
            case 0:
                GenderSetupFragment.onWeightClick(this.fragment, view);
                return;
            default:
                GenderSetupFragment.onNextClick(this.fragment, view);
                return;
        }
    }
}
