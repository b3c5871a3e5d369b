/*
 * Binds the change-unit dialog layout to typed fields: a CardView root, two buttons, a text view,
 * and four radio buttons split across two radio groups. inflate inflates the layout and forwards
 * its root to bind; bind can also be called directly on an existing root. bind finds each child by
 * id, in field order, and either builds the instance through the private constructor or throws for
 * the first view it cannot find.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_change_unit_layout.xml} layout.
 * Each field maps to a view declared in that layout.
 */
public final class DialogChangeUnitLayoutBinding implements ViewBinding {
    /**
     * bind casts the passed view to CardView, so binding a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final AppCompatButton okBtn;

    @NonNull
    public final AppCompatTextView plan1;

    @NonNull
    public final AppCompatRadioButton rbFl;

    @NonNull
    public final AppCompatRadioButton rbKg;

    @NonNull
    public final AppCompatRadioButton rbLbs;

    @NonNull
    public final AppCompatRadioButton rbMl;

    /**
     * The two groups are separate lookups from the four radio buttons, so this class ties no
     * button to a group; that relationship comes from the layout.
     */
    @NonNull
    public final RadioGroup volumeGroup;

    @NonNull
    public final RadioGroup weightGroup;

    private DialogChangeUnitLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
            @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
            @NonNull AppCompatRadioButton rbFl, @NonNull AppCompatRadioButton rbKg,
            @NonNull AppCompatRadioButton rbLbs, @NonNull AppCompatRadioButton rbMl,
            @NonNull RadioGroup volumeGroup, @NonNull RadioGroup weightGroup) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.okBtn = okBtn;
        this.plan1 = plan1;
        this.rbFl = rbFl;
        this.rbKg = rbKg;
        this.rbLbs = rbLbs;
        this.rbMl = rbMl;
        this.volumeGroup = volumeGroup;
        this.weightGroup = weightGroup;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeUnitLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; on failure it is the id of the missing view and
        // feeds the exception message below.
        int id;
        // The first null lookup breaks out of this block to the error path, skipping the remaining
        // lookups. For example, if rb_kg is missing, rb_lbs and later views are never searched.
        getId: {
        id = R.id.cancel;
        AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) break getId;
        id = R.id.ok_btn;
        AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (okBtn == null) break getId;
        id = R.id.plan1;
        AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (plan1 == null) break getId;
        id = R.id.rb_fl;
        AppCompatRadioButton rbFl = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbFl == null) break getId;
        id = R.id.rb_kg;
        AppCompatRadioButton rbKg = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbKg == null) break getId;
        id = R.id.rb_lbs;
        AppCompatRadioButton rbLbs = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbLbs == null) break getId;
        id = R.id.rb_ml;
        AppCompatRadioButton rbMl = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbMl == null) break getId;
        id = R.id.volume_group;
        RadioGroup volumeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (volumeGroup == null) break getId;
        id = R.id.weight_group;
        RadioGroup weightGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (weightGroup == null) break getId;
        return new DialogChangeUnitLayoutBinding((CardView) rootView, cancel, okBtn, plan1, rbFl,
                rbKg, rbLbs, rbMl, volumeGroup, weightGroup);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChangeUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is free for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attachToParent is true, so the inflater returns the
        // layout root rather than the parent; the addView below then does the attaching and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_change_unit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
