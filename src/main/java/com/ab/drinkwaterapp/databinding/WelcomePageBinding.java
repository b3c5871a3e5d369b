/*
 * Binds the welcome_page layout to typed view references. inflate builds the view tree from the
 * layout resource, and bind looks up three required children by id and wraps them, with the root,
 * in an immutable holder. Callers either inflate a fresh tree, optionally attaching it to a
 * parent, or bind a tree they already have. getRoot returns the root view to hand to the screen. A
 * missing child makes bind throw, naming the resource of the first absent id.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class WelcomePageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  @NonNull
  public final AppCompatImageView subscribeTitleImg;

  @NonNull
  public final AppCompatTextView subtitle;

  private WelcomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subscribeSubtitle, @NonNull AppCompatImageView subscribeTitleImg,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.subscribeSubtitle = subscribeSubtitle;
    this.subscribeTitleImg = subscribeTitleImg;
    this.subtitle = subtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the tree is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the parent's layout params are applied while attaching is done separately
    // below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.welcome_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.subscribe_subtitle;
      AppCompatTextView subscribeSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.subscribe_title_img;
      AppCompatImageView subscribeTitleImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleImg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WelcomePageBinding((ConstraintLayout) rootView, subscribeSubtitle,
          subscribeTitleImg, subtitle);
    }
    // Reached only through a break, so id holds the first lookup that returned null and later
    // lookups never ran. For example, if subscribe_subtitle is found but subscribe_title_img is
    // not, the message names subscribe_title_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
