/*
 * Wraps the change-notification dialog layout in typed fields: two buttons, an edit text, five
 * radio buttons, a radio group and a text view under a CardView root. Either inflate overload
 * inflates the layout and hands its root to bind, which looks up each child in turn and passes
 * them all to the private constructor. If any lookup comes back empty, bind throws instead, so an
 * instance only exists when all ten views were found.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_change_notification.xml} layout.
 * Each field maps to a view declared in that layout.
 */
public final class DialogChangeNotificationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to CardView, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final AppCompatEditText edtMin;

    @NonNull
    public final RadioButton min15;

    @NonNull
    public final RadioButton min30;

    @NonNull
    public final RadioButton min45;

    @NonNull
    public final RadioButton min60;

    @NonNull
    public final RadioButton min90;

    @NonNull
    public final AppCompatButton okBtn;

    @NonNull
    public final AppCompatTextView plan1;

    /**
     * Looked up separately from the five minute radio buttons; which buttons sit inside this group
     * depends on the layout, because bind searches for each one from the root.
     */
    @NonNull
    public final RadioGroup rbGroup;

    private DialogChangeNotificationBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
            @NonNull AppCompatEditText edtMin, @NonNull RadioButton min15, @NonNull RadioButton min30,
            @NonNull RadioButton min45, @NonNull RadioButton min60, @NonNull RadioButton min90,
            @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
            @NonNull RadioGroup rbGroup) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.edtMin = edtMin;
        this.min15 = min15;
        this.min30 = min30;
        this.min45 = min45;
        this.min60 = min60;
        this.min90 = min90;
        this.okBtn = okBtn;
        this.plan1 = plan1;
        this.rbGroup = rbGroup;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeNotificationBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when a lookup fails it holds the id that could not be
        // found.
        int id;
        // The labeled block lets any failed lookup skip straight to the error path. With ten
        // lookups in a fixed order, a missing edt_min is reported even if rb_group is missing too.
        getId: {
        id = R.id.cancel;
        AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) break getId;
        id = R.id.edt_min;
        AppCompatEditText edtMin = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
        if (edtMin == null) break getId;
        id = R.id.min15;
        RadioButton min15 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (min15 == null) break getId;
        id = R.id.min30;
        RadioButton min30 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (min30 == null) break getId;
        id = R.id.min45;
        RadioButton min45 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (min45 == null) break getId;
        id = R.id.min60;
        RadioButton min60 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (min60 == null) break getId;
        id = R.id.min90;
        RadioButton min90 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (min90 == null) break getId;
        id = R.id.ok_btn;
        AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (okBtn == null) break getId;
        id = R.id.plan1;
        AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (plan1 == null) break getId;
        id = R.id.rb_group;
        RadioGroup rbGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (rbGroup == null) break getId;
        return new DialogChangeNotificationBinding((CardView) rootView, cancel, edtMin, min15,
                min30, min45, min60, min90, okBtn, plan1, rbGroup);
        }
        // Only reached through a break; the numeric id is turned into its resource name so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChangeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeNotificationBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false in every case so that bind always receives the layout's
        // own root. Attaching, when requested, is done by the addView call below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_change_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
