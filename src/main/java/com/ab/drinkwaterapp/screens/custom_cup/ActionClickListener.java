/*
 * Dispatches clicks, based on an integer type, to one of thirteen static screen handlers, or for
 * any other type toggles password masking on a text field. The constructor stores the target
 * object and the type. onClick casts target to the class that type expects, so a mismatched pair
 * fails with ClassCastException at click time rather than at construction. Types 0 through 12
 * forward the clicked view to the matching handler; every other value takes the password toggle
 * path.
 */
package com.ab.drinkwaterapp.screens.custom_cup;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan2;
import com.ab.drinkwaterapp.screens.home.HomeFragment;
import com.ab.drinkwaterapp.screens.home.WellDoneDialog;
import com.ab.drinkwaterapp.screens.reports.ReportsMonthFragment;
import com.ab.drinkwaterapp.screens.reports.ReportsWeekFragment;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusCancelDialog;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusFragment;
import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupFragment;
import com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsFragment;
import com.ab.drinkwaterapp.ui.alert.AlertDialogSmall;
import com.ab.drinkwaterapp.utils.permission.OverlayPermissionHandler;
import com.ab.drinkwaterapp.utils.view.bubble.BubbleMessageView;

import textfield.PasswordToggleDelegate;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 12 pick a handler, and any other value, negative
     * included, selects the password toggle.
     */
    public final int type;
    /**
     * The object handed to the selected handler, cast to a different class depending on type.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Stays 0 unless the field currently shows a password mask; it becomes 1 to choose
        // removing the mask.
        int masked = 0;
        switch (this.type) {
            case 0:
                CustomCupFragment.handleSaveClick((CustomCupFragment) this.target, view);
                return;
            case 1:
                GenerationPlan2.onDefaultNormClick2((GenerationPlan2) this.target, view);
                return;
            case 2:
                // The target is cast to androidx.appcompat.app.b_2 here, not to HomeFragment, so
                // the object given for type 2 must be of that class.
                HomeFragment.onSaveDialogCancelClick((androidx.appcompat.app.b_2) this.target, view);
                return;
            case 3:
                WellDoneDialog.onOkClick((WellDoneDialog) this.target, view);
                return;
            case 4:
                ReportsMonthFragment.onPreviousMonthClick((ReportsMonthFragment) this.target, view);
                return;
            case 5:
                ReportsWeekFragment.onNextClick((ReportsWeekFragment) this.target, view);
                return;
            case 6:
                SubscriptionBonusCancelDialog.onLaterClick((SubscriptionBonusCancelDialog) this.target, view);
                return;
            case 7:
                SubscriptionBonusFragment.onSubscribeClick((SubscriptionBonusFragment) this.target, view);
                return;
            case 8:
                SwitchCupFragment.onBackClick((SwitchCupFragment) this.target, view);
                return;
            case 9:
                WeatherSportsFragment.handleClick((WeatherSportsFragment) this.target, view);
                return;
            case 10:
                AlertDialogSmall.onSettingsClick((AlertDialogSmall) this.target, view);
                return;
            case 11:
                OverlayPermissionHandler.onSkipButtonClicked((OverlayPermissionHandler) this.target, view);
                return;
            case 12:
                BubbleMessageView.handleBuilderClick((BubbleMessageView.Builder) this.target, view);
                return;
            default:
                // Toggles the password mask while keeping the cursor position
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) this.target;
                // If no field is attached, the toggle does nothing and simply returns.
                EditText editText = delegate.editText;
                if (editText != null) {
                    // The cursor end is read before the transformation method is swapped, so it
                    // can be put back afterwards.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText editText2 = delegate.editText;
                    // Only a PasswordTransformationMethod counts as masked, so a field with no
                    // transformation, or a different one, gets masked on click.
                    if (editText2 != null && (editText2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        masked = 1;
                    }
                    if (masked != 0) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no cursor, and in that case
                    // restoring the selection is skipped.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // Called after the mask and cursor are updated, so the delegate sees the new
                    // state.
                    delegate.onVisibilityToggled();
                    return;
                }
                return;
        }
    }
}
