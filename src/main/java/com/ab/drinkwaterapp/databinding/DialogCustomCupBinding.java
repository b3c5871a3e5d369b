/*
 * Wraps the views of the custom-cup dialog layout so callers reach its close button, OK button and
 * price text as typed fields instead of repeated lookups. Callers either use one of the inflate
 * overloads, which end in bind, or pass an already inflated root straight to bind. bind checks
 * that every required child exists before building the object, so a returned binding never holds a
 * null view.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomCupBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView prices;

  private DialogCustomCupBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView prices) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.okBtn = okBtn;
    this.prices = prices;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters
    // here and attaching is done below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the block is left early it still holds the first
    // missing id. For example, if both buttons are found but the text view is absent, it holds
    // R.id.prices.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.prices;
      AppCompatTextView prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      return new DialogCustomCupBinding((CardView) rootView, closeBtn, okBtn, prices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
