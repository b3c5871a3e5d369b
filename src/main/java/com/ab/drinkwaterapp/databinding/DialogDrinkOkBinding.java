/*
 * Holds typed references to the drink-OK dialog's banner frame, OK button and ad container. They
 * are built either by inflate, which loads the layout and hands its root to bind, or by calling
 * bind directly on an existing root. bind returns only when all three children are found.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDrinkOkBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout fakeBanner;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final LinearLayout viewAds;

  private DialogDrinkOkBinding(@NonNull CardView rootView, @NonNull FrameLayout fakeBanner,
      @NonNull AppCompatButton okBtn, @NonNull LinearLayout viewAds) {
    this.rootView = rootView;
    this.fakeBanner = fakeBanner;
    this.okBtn = okBtn;
    this.viewAds = viewAds;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrinkOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still gives the root the parent's layout
    // parameters, while attachment depends only on the attachToParent flag. A null parent with the
    // flag set fails at addView.
    View root = inflater.inflate(R.layout.dialog_drink_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkOkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so the exception names only that one
    // id even if later views are also absent.
    missingId: {
      id = R.id.fake_banner;
      FrameLayout fakeBanner = ViewBindings.findChildViewById(rootView, id);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.viewAds;
      LinearLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      return new DialogDrinkOkBinding((CardView) rootView, fakeBanner, okBtn, viewAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
