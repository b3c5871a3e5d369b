/*
 * Dispatches clicks, based on $type, to one of eleven static screen handlers, with every other
 * value calling onIconClicked on an IconDelegate. The constructor stores the target and the type.
 * onClick casts $routerProvider to the class its type needs, so a wrong pairing shows up as
 * ClassCastException only when the view is clicked. Cases 0 to 10 pass the clicked view along,
 * while the default branch ignores it.
 */
package com.ab.drinkwaterapp.screens.custom_cup;

import android.view.View;

import com.ab.drinkwaterapp.screens.gender_setup.GenderSetupFragment;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan2;
import com.ab.drinkwaterapp.screens.reports.ReportsMonthFragment;
import com.ab.drinkwaterapp.screens.settings.LanguageFragment;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusCancelDialog;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment;
import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupFragment;
import com.ab.drinkwaterapp.screens.welcome.WelcomeFragment;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithAd;
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCase;

import textfield.IconDelegate;

public final class RouterClickListener implements View.OnClickListener {
    /**
     * The branch selector; any value outside 0 to 10 falls to the IconDelegate path.
     */
    public final int $type;
    /**
     * The target for the chosen handler. Depending on $type it is cast to a fragment, a dialog, a
     * view helper or an IconDelegate.
     */
    public final Object $routerProvider;

    public RouterClickListener(Object obj, int i) {
        this.$type = i;
        this.$routerProvider = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$type) {
            case 0:
                CustomCupFragment.handleBackClick((CustomCupFragment) this.$routerProvider, view);
                return;
            case 1:
                GenderSetupFragment.onWakeUpClick((GenderSetupFragment) this.$routerProvider, view);
                return;
            case 2:
                GenerationPlan2.onApplyNormClick((GenerationPlan2) this.$routerProvider, view);
                return;
            case 3:
                ReportsMonthFragment.onNextMonthClick((ReportsMonthFragment) this.$routerProvider, view);
                return;
            case 4:
                LanguageFragment.onToolbarClick((LanguageFragment) this.$routerProvider, view);
                return;
            case 5:
                SubscriptionBonusCancelDialog.onCloseClick((SubscriptionBonusCancelDialog) this.$routerProvider, view);
                return;
            case 6:
                SubscriptionFragment.onCloseClick((SubscriptionFragment) this.$routerProvider, view);
                return;
            case 7:
                SwitchCupFragment.onCustomizeClick((SwitchCupFragment) this.$routerProvider, view);
                return;
            case 8:
                WelcomeFragment.handleGenderClick((WelcomeFragment) this.$routerProvider, view);
                return;
            case 9:
                AlertDialogBigWithAd.onDrinkClick((AlertDialogBigWithAd) this.$routerProvider, view);
                return;
            case 10:
                BubbleShowCase.handleClick((BubbleShowCase) this.$routerProvider, view);
                return;
            default:
                ((IconDelegate) this.$routerProvider).onIconClicked();
                return;
        }
    }
}
