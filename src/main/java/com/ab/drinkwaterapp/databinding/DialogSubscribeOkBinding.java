/*
 * Binds a CardView-rooted dialog layout that holds a close image, an ok button and a title image.
 * bind is the common endpoint: both inflate overloads call it on the freshly inflated root. It
 * returns a binding with non-null final fields, or throws on the first of the three ids it cannot
 * find.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSubscribeOkBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as an AppCompatImageView rather than a button. Callers attach click handling to it
   * like any other view.
   */
  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatImageView subscribeTitleImg;

  private DialogSubscribeOkBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatImageView subscribeTitleImg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.okBtn = okBtn;
    this.subscribeTitleImg = subscribeTitleImg;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params without letting the inflater attach, then adds
   * the view manually if requested. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static DialogSubscribeOkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeOkBinding bind(@NonNull View rootView) {
    int id;
    // The order is close_btn, ok_btn, subscribe_title_img. When several are absent, only the first
    // of them appears in the exception.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_title_img;
      AppCompatImageView subscribeTitleImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleImg == null) {
        break missingId;
      }

      // The root cast to CardView happens only after all three children have been found.
      return new DialogSubscribeOkBinding((CardView) rootView, closeBtn, okBtn, subscribeTitleImg);
    }
    // Resolves the failing id into its resource name so the exception names the exact view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
