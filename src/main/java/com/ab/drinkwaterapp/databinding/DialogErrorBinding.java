/*
 * Holds the error dialog's OK button and two text views, taken from a CardView root. Either
 * inflate overload loads the layout and calls bind, which returns a binding only after finding all
 * three views.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogErrorBinding {
  /**
   * Set once from bind's cast of the passed view; getRoot returns this same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  @NonNull
  public final AppCompatTextView text;

  private DialogErrorBinding(@NonNull CardView rootView, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView subscribeSubtitle, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.subscribeSubtitle = subscribeSubtitle;
    this.text = text;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root even when a parent is given.
    // addView then attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming that view. For example, if only text is
    // missing, okBtn and subscribeSubtitle are found first and the error names text's resource.
    missingId: {
      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_subtitle;
      AppCompatTextView subscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogErrorBinding((CardView) rootView, okBtn, subscribeSubtitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required id ends in this exception, so callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
