/*
 * Routes clicks from many screens, dialogs and views through one View.OnClickListener class. Each
 * instance pairs a target object with an integer id, and onClick switches on that id to pick the
 * static handler that receives the target and the clicked view. The id and target are fixed at
 * construction, so the creator must pass a target of the type its case casts to. A mismatch shows
 * up only at click time, as a ClassCastException.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan2;
import com.ab.drinkwaterapp.screens.home.HomeFragment;
import com.ab.drinkwaterapp.screens.reports.ReportsMonthFragment;
import com.ab.drinkwaterapp.screens.reports.ReportsWeekFragment;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusCancelDialog;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusFragment;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment;
import com.ab.drinkwaterapp.screens.welcome.WelcomeFragment;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithAd;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithNoAd;
import com.ab.drinkwaterapp.ui.alert.AlertDialogSmall;
import com.ab.drinkwaterapp.utils.view.bubble.BubbleMessageView;
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCase;
import com.inmobi.media.cz;
import com.inmobi.media.dj;
import com.inmobi.media.fu;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 13 and 15 to 17 have their own cases, and every
     * other value, 14 included, falls to the default branch.
     */
    public final int listenerId;
    /**
     * Receiver handed to the chosen handler. It is typed as Object because its class differs per
     * id, so each case casts it.
     */
    public final Object target;

    public ClickDispatcher(Object target, int listenerId) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its handler, so nothing falls through. The default placed
        // mid-switch does not stop cases 15 to 17 after it from being matched by value.
        switch (this.listenerId) {
            case 0:
                GenderSetupFragment.onBedtimeClick((GenderSetupFragment) this.target, view);
                return;
            case 1:
                GenerationPlan2.onSwitchCupClick((GenerationPlan2) this.target, view);
                return;
            case 2:
                HomeFragment.onSwitchCupClick((HomeFragment) this.target, view);
                return;
            case 3:
                ReportsMonthFragment.onSubscribeClick((ReportsMonthFragment) this.target, view);
                return;
            case 4:
                ReportsWeekFragment.onBackClick((ReportsWeekFragment) this.target, view);
                return;
            case 5:
                SubscriptionBonusCancelDialog.onReturnToProposeClick((SubscriptionBonusCancelDialog) this.target, view);
                return;
            case 6:
                SubscriptionBonusFragment.onCloseClick((SubscriptionBonusFragment) this.target, view);
                return;
            case 7:
                SubscriptionFragment.onSubscribeClick((SubscriptionFragment) this.target, view);
                return;
            case 8:
                WelcomeFragment.handleLanguageClick((WelcomeFragment) this.target, view);
                return;
            case 9:
                AlertDialogBigWithAd.onSnoozeClick((AlertDialogBigWithAd) this.target, view);
                return;
            case 10:
                AlertDialogBigWithNoAd.onDrinkClick((AlertDialogBigWithNoAd) this.target, view);
                return;
            case 11:
                AlertDialogSmall.onDrinkLaterClick((AlertDialogSmall) this.target, view);
                return;
            case 12:
                BubbleMessageView.onBuilderClick((BubbleMessageView.Builder) this.target, view);
                return;
            case 13:
                BubbleShowCase.onShowCaseClick((BubbleShowCase) this.target, view);
                return;
            default:
                // Reached for id 14 and for any id without a case, such as -1 or 18. Such an id
                // paired with a target that is not an fu object throws ClassCastException.
                fu.b((fu) this.target, view);
                return;
            case 15:
                // Clears the text field, then refreshes the owner's state
                a6.e_2 delegate = (a6.e_2) this.target;
                EditText clickableEditText = delegate.i;
                // When the field is null nothing happens, and q() is not called either.
                if (clickableEditText != null) {
                    Editable text = clickableEditText.getText();
                    // A null Editable is skipped, but q() still runs as long as the field itself
                    // exists.
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                return;
            case 16:
                cz.h((cz) this.target, view);
                return;
            case 17:
                dj.b((dj) this.target, view);
                return;
        }
    }
}
