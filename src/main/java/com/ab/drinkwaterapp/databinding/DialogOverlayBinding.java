/*
 * Binds a ConstraintLayout-rooted overlay dialog that holds a title, a hint, an image and two
 * buttons, ok and skip. Views enter through inflate, which inflates the overlay layout resource
 * and optionally adds it to a parent, or directly through bind. bind resolves the five children
 * one by one and builds an immutable holder only when all five are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Exposes every required view as a public final field. Callers can set text, images and click
 * listeners on them, but cannot swap them for other views.
 */
public final class DialogOverlayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView overlayDialogHint;

  @NonNull
  public final AppCompatImageView overlayDialogImg;

  @NonNull
  public final AppCompatButton overlayDialogOkBtn;

  @NonNull
  public final AppCompatButton overlayDialogSkipBtn;

  @NonNull
  public final AppCompatTextView overlayDialogTitle;

  /**
   * Receives views already found and checked by bind. The argument order follows the field order,
   * not the order of the lookups in bind.
   */
  private DialogOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView overlayDialogHint, @NonNull AppCompatImageView overlayDialogImg,
      @NonNull AppCompatButton overlayDialogOkBtn, @NonNull AppCompatButton overlayDialogSkipBtn,
      @NonNull AppCompatTextView overlayDialogTitle) {
    this.rootView = rootView;
    this.overlayDialogHint = overlayDialogHint;
    this.overlayDialogImg = overlayDialogImg;
    this.overlayDialogOkBtn = overlayDialogOkBtn;
    this.overlayDialogSkipBtn = overlayDialogSkipBtn;
    this.overlayDialogTitle = overlayDialogTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. The only effect of this shortcut is that the root
   * receives no layout params from a parent at inflation time.
   */
  @NonNull
  public static DialogOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater create layout params suited to it, while false keeps
    // inflation from attaching the view. The conditional addView then attaches it if asked.
    View root = inflater.inflate(R.layout.dialog_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go hint, img, ok_btn, skip_btn, title. Any one of them returning null ends the
    // search at once, with id still set to that view's id.
    missingId: {
      id = R.id.overlay_dialog_hint;
      // The cast requires the view at this id to be an AppCompatTextView or a subclass. Otherwise
      // a ClassCastException is thrown rather than the missing-view error.
      AppCompatTextView overlayDialogHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayDialogHint == null) {
        break missingId;
      }

      id = R.id.overlay_dialog_img;
      AppCompatImageView overlayDialogImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayDialogImg == null) {
        break missingId;
      }

      id = R.id.overlay_dialog_ok_btn;
      AppCompatButton overlayDialogOkBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (overlayDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.overlay_dialog_skip_btn;
      AppCompatButton overlayDialogSkipBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (overlayDialogSkipBtn == null) {
        break missingId;
      }

      id = R.id.overlay_dialog_title;
      AppCompatTextView overlayDialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayDialogTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children have been found.
      // So a missing child is reported before a wrong root type would be.
      return new DialogOverlayBinding((ConstraintLayout) rootView, overlayDialogHint,
          overlayDialogImg, overlayDialogOkBtn, overlayDialogSkipBtn, overlayDialogTitle);
    }
    // Builds the error text from the id that failed. For example, a missing skip button produces a
    // message ending in id/overlay_dialog_skip_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
