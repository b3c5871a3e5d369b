/*
 * Routes StateHolder updates to one of four receivers through a single listener class: kind
 * selects which static callback runs, and target is the object passed to it along with the new
 * StateModel.
 */
package com.ab.drinkwaterapp.data;

import com.ab.drinkwaterapp.model.StateModel;
import com.ab.drinkwaterapp.screens.custom_cup.CustomCupViewModel;
import com.ab.drinkwaterapp.screens.gender_setup.GenderSetupViewModel;
import com.ab.drinkwaterapp.screens.settings.SettingsViewModel;

public final /* synthetic */ class StateListenerDispatcher implements StateHolder.StateListener {
    public final /* synthetic */ int kind;

    public final /* synthetic */ Object target;

    /**
     * The caller must pair kind with a target of the matching type, because the switch casts
     * target and a mismatch throws ClassCastException on the first update.
     */
    public /* synthetic */ StateListenerDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.ab.drinkwaterapp.data.StateHolder.StateListener
    public final void onStateUpdate(StateModel stateModel) {
        switch (this.kind) {
            case 0:
                StateChangeHandler.onStateChanged((StateChangeHandler) this.target, stateModel);
                return;
            case 1:
                CustomCupViewModel.emitStateUpdate((CustomCupViewModel) this.target, stateModel);
                return;
            case 2:
                GenderSetupViewModel.emitStateUi((GenderSetupViewModel) this.target, stateModel);
                return;
            // Any kind other than 0, 1 or 2 lands here, so a value such as 7 still reaches
            // SettingsViewModel.
            default:
                SettingsViewModel.onStateChanged((SettingsViewModel) this.target, stateModel);
                return;
        }
    }
}
