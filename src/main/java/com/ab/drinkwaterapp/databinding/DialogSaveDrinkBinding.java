/*
 * Binds a CardView-rooted dialog layout that holds two buttons, cancel and ok, and two text views,
 * plan1 and text. The inflate overloads produce the view tree and hand it to bind. bind looks up
 * the four children and returns a holder only when all four are present. If one is missing, bind
 * throws, naming that child's resource id.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * All four public fields are AppCompat widgets, so the layout must declare matching widget types
 * for the casts in bind to succeed.
 */
public final class DialogSaveDrinkBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final AppCompatTextView text;

  private DialogSaveDrinkBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.text = text;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation. The view is added to it afterwards,
   * and only when attachToParent is true.
   */
  @NonNull
  public static DialogSaveDrinkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDrinkBinding bind(@NonNull View rootView) {
    int id;
    // Checks cancel, ok_btn, plan1 and text in that order. The id variable always holds the id of
    // the lookup currently being tried.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.plan1;
      AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. It fails with ClassCastException if the
      // root is not a CardView.
      return new DialogSaveDrinkBinding((CardView) rootView, cancel, okBtn, plan1, text);
    }
    // On failure, id holds the first missing id. For example, with no plan1 view the message ends
    // in id/plan1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
