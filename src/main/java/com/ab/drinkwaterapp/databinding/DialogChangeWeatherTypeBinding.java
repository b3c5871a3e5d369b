/*
 * Holds typed references to the change-weather-type dialog views: two buttons, a text view and
 * three radio buttons under a CardView root. inflate inflates the layout and passes the root to
 * bind, which resolves each child by id in field order and hands them to the private constructor.
 * A missing child makes bind throw a NullPointerException naming that view, so every field of a
 * built instance is set.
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
 * View binding for the {@code dialog_change_weather_type.xml} layout.
 * Each field maps to a view declared in that layout.
 */
public final class DialogChangeWeatherTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to CardView, so any other root type throws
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
    public final RadioButton rbWeatherTypeCold;

    @NonNull
    public final RadioButton rbWeatherTypeHot;

    @NonNull
    public final RadioButton rbWeatherTypeNormal;

    private DialogChangeWeatherTypeBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
            @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
            @NonNull RadioButton rbWeatherTypeCold, @NonNull RadioButton rbWeatherTypeHot,
            @NonNull RadioButton rbWeatherTypeNormal) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.okBtn = okBtn;
        this.plan1 = plan1;
        this.rbWeatherTypeCold = rbWeatherTypeCold;
        this.rbWeatherTypeHot = rbWeatherTypeHot;
        this.rbWeatherTypeNormal = rbWeatherTypeNormal;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeWeatherTypeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still identifies the missing
        // view.
        int id;
        // Each null check breaks out of this block at the first missing view, so later lookups are
        // skipped and only that one view is reported.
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
        id = R.id.rb_weather_type_cold;
        RadioButton rbWeatherTypeCold = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbWeatherTypeCold == null) break getId;
        id = R.id.rb_weather_type_hot;
        RadioButton rbWeatherTypeHot = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbWeatherTypeHot == null) break getId;
        id = R.id.rb_weather_type_normal;
        RadioButton rbWeatherTypeNormal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbWeatherTypeNormal == null) break getId;
        return new DialogChangeWeatherTypeBinding((CardView) rootView, cancel, okBtn, plan1,
                rbWeatherTypeCold, rbWeatherTypeHot, rbWeatherTypeNormal);
        }
        // Only reachable through a break; the id is turned into its resource name so the exception
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChangeWeatherTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeWeatherTypeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so the result is the layout root that bind
        // expects; addView attaches it afterwards when requested, and needs a non-null parent to
        // do so.
        View root = inflater.inflate(R.layout.dialog_change_weather_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
