/*
 * Lets one dialog listener class serve two dialogs: on a click, target is cast according to
 * caseIndex and passed, with the dialog and the button index, to a static handler.
 */
package com.ab.drinkwaterapp.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.q_2$i;

// Shared dialog click listener; caseIndex selects which handler receives the click.
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public DialogClickHandler(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseIndex) {
            case 0:
                MainActivity.onDismissDialogClick((MainActivity) this.target, dialogInterface, which);
                return;
            // Every caseIndex other than 0 lands here, so target must then be a JsResult or the
            // cast throws ClassCastException.
            default:
                q_2$i.j((JsResult) this.target, dialogInterface, which);
                return;
        }
    }
}
