/*
 * Lets one View.OnClickListener class stand for five different button handlers. caseIndex picks a
 * static handler, and the two stored objects are cast to the types that handler needs and passed
 * with the clicked view. Which field holds which type depends on the case, so whoever creates the
 * listener must pair each caseIndex with objects of matching types, or the cast throws
 * ClassCastException.
 */
package com.ab.drinkwaterapp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithNoAd;
import com.ab.drinkwaterapp.utils.BillingHandler;
import com.ab.drinkwaterapp.utils.permission.OverlayPermissionHandler;
import com.inmobi.media.ca_2;
import com.inmobi.media.fo;

import kotlin.jvm.functions.Function0;

// Shared view click listener; caseIndex selects which handler receives the click.
public final class MultiActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object primary;
    public final Object secondary;

    public MultiActionClickListener(Object primary, Object secondary, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Same as above but with the two targets given in reverse order.
    public MultiActionClickListener(Object secondary, Object primary, int caseIndex, android.support.v4.media.a_2 colorSetter) {
        this.caseIndex = caseIndex;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // Here primary is the activity and secondary the dialog.
                NotificationsAndDialogs.onDialogButtonClick((Activity) this.primary, (AlertDialog) this.secondary, view);
                return;
            case 1:
                AlertDialogBigWithNoAd.onCloseClick((AlertDialogBigWithNoAd) this.primary, (LinearLayout) this.secondary, view);
                return;
            case 2:
                // Here secondary is the dialog and primary the callback, the reverse of case 0.
                BillingHandler.onSuccessDialogButtonClicked((AlertDialog) this.secondary, (Function0) this.primary, view);
                return;
            case 3:
                OverlayPermissionHandler.onOkButtonClicked((OverlayPermissionHandler) this.secondary, (Activity) this.primary, view);
                return;
            // Any caseIndex above 3 or below 0 ends up here.
            default:
                fo.c((fo) this.primary, (ca_2) this.secondary, view);
                return;
        }
    }
}
