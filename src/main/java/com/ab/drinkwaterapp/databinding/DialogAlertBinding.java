/*
 * Binds the dialog_alert layout, whose root is a CardView, to six child views: settings and close
 * image buttons, the fakeBanner frame, later and ok buttons, and the viewAds LinearLayout. inflate
 * turns the layout into views. bind resolves each child by id in a fixed order, stopping at the
 * first absent one and raising an error that names it.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnSettings;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final FrameLayout fakeBanner;

  @NonNull
  public final AppCompatButton laterBtn;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final LinearLayout viewAds;

  /**
   * Private, so instances come only from bind once all six views have been found.
   */
  private DialogAlertBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton btnSettings,
      @NonNull AppCompatImageButton closeBtn, @NonNull FrameLayout fakeBanner,
      @NonNull AppCompatButton laterBtn, @NonNull AppCompatButton okBtn,
      @NonNull LinearLayout viewAds) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.closeBtn = closeBtn;
    this.fakeBanner = fakeBanner;
    this.laterBtn = laterBtn;
    this.okBtn = okBtn;
    this.viewAds = viewAds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so that it returns the card itself, not the parent. Attaching happens
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CardView fails at the final cast with ClassCastException, after all
   * lookups have passed. A child of the wrong class fails at its own cast.
   */
  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_settings;
      AppCompatImageButton btnSettings = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_settings);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageButton closeBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fake_banner;
      FrameLayout fakeBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fake_banner);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.later_btn;
      AppCompatButton laterBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.later_btn);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.viewAds;
      LinearLayout viewAds = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.viewAds);
      if (viewAds == null) {
        break missingId;
      }

      return new DialogAlertBinding((CardView) rootView, btnSettings, closeBtn, fakeBanner, laterBtn,
          okBtn, viewAds);
    }
    // Only the break paths reach here. If viewAds alone is absent, id equals R.id.viewAds and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
