/*
 * On a click, casts target according to caseIndex and forwards it, the stored origin string, the
 * dialog and the button index to one of two static handlers.
 */
package com.ab.drinkwaterapp.ui;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.q_2$i;

// Shared dialog click listener carrying a string argument; caseIndex selects the handler.
public final class OriginPermissionClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object target;
    /**
     * Passed unchanged to whichever handler runs; in case 0 MainActivity.onUpdateDialogClick
     * receives it.
     */
    public final String origin;

    public OriginPermissionClickListener(Object target, String origin, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseIndex) {
            case 0:
                MainActivity.onUpdateDialogClick((MainActivity) this.target, this.origin, dialogInterface, which);
                return;
            // Every caseIndex other than 0 comes here, so target must then be a
            // GeolocationPermissions.Callback or the cast throws ClassCastException.
            default:
                q_2$i.h((GeolocationPermissions.Callback) this.target, this.origin, dialogInterface, which);
                return;
        }
    }
}
