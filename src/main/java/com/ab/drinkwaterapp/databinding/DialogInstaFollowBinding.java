/*
 * Binds a CardView-rooted dialog layout that holds two required children, a close image button and
 * an ok button. inflate creates the view tree and hands it to bind. bind either returns a binding
 * with both fields set or throws, naming whichever id was missing.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Field types follow the layout's declared widgets: closeBtn is an AppCompatImageButton here,
 * unlike the image-view close button in other dialog bindings.
 */
public final class DialogInstaFollowBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatButton okBtn;

  private DialogInstaFollowBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatButton okBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.okBtn = okBtn;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstaFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   * The inflater itself never attaches the view.
   */
  @NonNull
  public static DialogInstaFollowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insta_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstaFollowBinding bind(@NonNull View rootView) {
    int id;
    // close_btn is checked before ok_btn. If both are missing, the exception reports close_btn.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageButton closeBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root cast means this binding works only for a view tree whose top element is a
      // CardView.
      return new DialogInstaFollowBinding((CardView) rootView, closeBtn, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
