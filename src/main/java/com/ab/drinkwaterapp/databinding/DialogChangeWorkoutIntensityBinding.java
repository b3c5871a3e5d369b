/*
 * Holds typed references to the change-workout-intensity dialog views: two buttons, a text view
 * and three radio buttons under a CardView root. Both inflate overloads inflate the layout and
 * pass the root to bind, which can also be called directly on an existing root. bind looks up each
 * child in field order and either returns a full instance through the private constructor or
 * throws for the first missing view.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_change_workout_intensity.xml} layout.
 * Each field maps to a view declared in that layout.
 */
public final class DialogChangeWorkoutIntensityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed root to CardView, so a root of another type
     * throws ClassCastException.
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
    public final RadioButton rbWorkoutIntensityHard;

    @NonNull
    public final RadioButton rbWorkoutIntensityLight;

    @NonNull
    public final RadioButton rbWorkoutIntensityZero;

    private DialogChangeWorkoutIntensityBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton cancel, @NonNull AppCompatButton okBtn,
            @NonNull AppCompatTextView plan1, @NonNull RadioButton rbWorkoutIntensityHard,
            @NonNull RadioButton rbWorkoutIntensityLight,
            @NonNull RadioButton rbWorkoutIntensityZero) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.okBtn = okBtn;
        this.plan1 = plan1;
        this.rbWorkoutIntensityHard = rbWorkoutIntensityHard;
        this.rbWorkoutIntensityLight = rbWorkoutIntensityLight;
        this.rbWorkoutIntensityZero = rbWorkoutIntensityZero;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeWorkoutIntensityBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails it holds that view's id for the error
        // message.
        int id;
        // Any null lookup breaks out of this labeled block, which skips the remaining lookups and
        // the constructor. For example, a missing rb_workout_intensity_light is reported even if
        // rb_workout_intensity_zero is also missing.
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
        id = R.id.rb_workout_intensity_hard;
        RadioButton rbWorkoutIntensityHard = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbWorkoutIntensityHard == null) break getId;
        id = R.id.rb_workout_intensity_light;
        RadioButton rbWorkoutIntensityLight = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbWorkoutIntensityLight == null) break getId;
        id = R.id.rb_workout_intensity_zero;
        RadioButton rbWorkoutIntensityZero = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbWorkoutIntensityZero == null) break getId;
        return new DialogChangeWorkoutIntensityBinding((CardView) rootView, cancel, okBtn, plan1,
                rbWorkoutIntensityHard, rbWorkoutIntensityLight, rbWorkoutIntensityZero);
        }
        // Reached only through a break; getResourceName converts the numeric id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChangeWorkoutIntensityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent layout params and
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeWorkoutIntensityBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here in every case, so the inflater returns the layout root that
        // bind needs; when attachToParent is true, the addView below attaches it, and a null
        // parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_change_workout_intensity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
