/*
 * Gives typed access to the change-weight dialog views: an image button, a button, a text view and
 * two WheelPicker widgets under a CardView root. inflate inflates the layout and passes its root
 * to bind, which finds each child by id in turn and builds the instance through the private
 * constructor. If any child is absent, bind throws instead, so an instance always has all five
 * views.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.super_rabbit.wheel_picker.WheelPicker;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_change_weight.xml} layout.
 * Each field maps to a view declared in that layout.
 */
public final class DialogChangeWeightBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Unlike a text button, cancel here is looked up and cast as AppCompatImageButton, so the
     * layout must declare it with that type or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageButton cancel;

    @NonNull
    public final AppCompatButton okBtn;

    @NonNull
    public final AppCompatTextView plan1;

    @NonNull
    public final WheelPicker unitPicker;

    @NonNull
    public final WheelPicker weightPicker;

    private DialogChangeWeightBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton cancel,
            @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
            @NonNull WheelPicker unitPicker, @NonNull WheelPicker weightPicker) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.okBtn = okBtn;
        this.plan1 = plan1;
        this.unitPicker = unitPicker;
        this.weightPicker = weightPicker;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeWeightBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it names the view that could not be
        // found.
        int id;
        // The first null result breaks out to the error path; later lookups are skipped, so only
        // the earliest missing view is reported.
        getId: {
        id = R.id.cancel;
        AppCompatImageButton cancel = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) break getId;
        id = R.id.ok_btn;
        AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (okBtn == null) break getId;
        id = R.id.plan1;
        AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (plan1 == null) break getId;
        id = R.id.unit_picker;
        WheelPicker unitPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
        if (unitPicker == null) break getId;
        id = R.id.weight_picker;
        WheelPicker weightPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
        if (weightPicker == null) break getId;
        return new DialogChangeWeightBinding((CardView) rootView, cancel, okBtn, plan1, unitPicker,
                weightPicker);
        }
        // Reached only by a break; getResourceName turns the numeric id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChangeWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeWeightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params here; attaching happens through addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_change_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
