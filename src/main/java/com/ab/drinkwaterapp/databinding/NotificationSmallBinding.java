/*
 * Holds typed references to the notification_small layout: a RelativeLayout root, an image, a
 * button and two text views. The root is also exposed a second time as the public layout field.
 * The inflate methods lead into bind. bind looks up the children by id, takes layout from the root
 * itself and fails with the name of the first missing child.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.ab.drinkwaterapp.R;

public final class NotificationSmallBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, so code that changes layout changes the root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView subscribeSubtitle;

  @NonNull
  public final TextView text;

  private NotificationSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout layout, @NonNull Button okBtn,
      @NonNull TextView subscribeSubtitle, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.okBtn = okBtn;
    this.subscribeSubtitle = subscribeSubtitle;
    this.text = text;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. parent supplies layout params, and addView attaches
    // the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups go image, okBtn, subscribeSubtitle, text. If okBtn and text are both missing, id is
    // R.id.okBtn at the break.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only the root's descendants and would not return the root itself. A root of another type
      // throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, R.id.okBtn);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.subscribeSubtitle;
      TextView subscribeSubtitle = ViewBindings.findChildViewById(rootView, R.id.subscribeSubtitle);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      // rootView and layout are passed as the same object, so getRoot() and layout always agree.
      return new NotificationSmallBinding((RelativeLayout) rootView, image, layout, okBtn,
          subscribeSubtitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
