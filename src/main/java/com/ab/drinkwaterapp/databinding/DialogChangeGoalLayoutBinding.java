/*
 * Holds typed references to the views of the change-goal dialog: a CardView root with a button,
 * four text views and a seek bar. inflate builds the layout and passes its root to bind, or a
 * caller can bind an already inflated root directly. bind resolves every child by id and either
 * returns a complete instance or throws, so no field is ever null once an instance exists.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_change_goal_layout.xml} layout.
 * Each field maps to a view declared in that layout.
 */
public final class DialogChangeGoalLayoutBinding implements ViewBinding {
    /**
     * bind casts the passed view to CardView, so a root of any other type fails with
     * ClassCastException before this is set.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton okBtn;

    @NonNull
    public final AppCompatTextView plan1;

    @NonNull
    public final AppCompatTextView plan2NormValue;

    @NonNull
    public final AppCompatTextView planUnits;

    @NonNull
    public final AppCompatTextView refresh;

    @NonNull
    public final AppCompatSeekBar seekbar;

    private DialogChangeGoalLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatButton okBtn,
            @NonNull AppCompatTextView plan1, @NonNull AppCompatTextView plan2NormValue,
            @NonNull AppCompatTextView planUnits, @NonNull AppCompatTextView refresh,
            @NonNull AppCompatSeekBar seekbar) {
        this.rootView = rootView;
        this.okBtn = okBtn;
        this.plan1 = plan1;
        this.plan2NormValue = plan2NormValue;
        this.planUnits = planUnits;
        this.refresh = refresh;
        this.seekbar = seekbar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeGoalLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it still holds the id of the missing
        // view for the error message.
        int id;
        // Lookups run in field order, and the first null result breaks out of this block, so only
        // the first missing view is reported when several are absent.
        getId: {
        id = R.id.ok_btn;
        AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (okBtn == null) break getId;
        id = R.id.plan1;
        AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (plan1 == null) break getId;
        id = R.id.plan2_norm_value;
        AppCompatTextView plan2NormValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (plan2NormValue == null) break getId;
        id = R.id.plan_units;
        AppCompatTextView planUnits = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (planUnits == null) break getId;
        id = R.id.refresh;
        AppCompatTextView refresh = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (refresh == null) break getId;
        id = R.id.seekbar;
        AppCompatSeekBar seekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
        if (seekbar == null) break getId;
        return new DialogChangeGoalLayoutBinding((CardView) rootView, okBtn, plan1, plan2NormValue,
                planUnits, refresh, seekbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChangeGoalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeGoalLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // left to the step below; a null parent with attachToParent true fails with
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_change_goal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
