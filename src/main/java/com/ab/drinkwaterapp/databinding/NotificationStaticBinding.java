/*
 * Holds typed references to the notification_static layout: a LinearLayout root, three text views,
 * a button, a ProgressBar and an image. The root also appears as the public layout field. Both
 * inflate methods lead into bind. bind finds every child by id and fills the final fields through
 * the private constructor. It throws with the first missing id's resource name.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.ab.drinkwaterapp.R;

public final class NotificationStaticBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView current;

  /**
   * The same object as rootView, reached through a public field instead of getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ProgressBar pbCurrent;

  @NonNull
  public final ImageView subscribeTitleImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView total;

  private NotificationStaticBinding(@NonNull LinearLayout rootView, @NonNull TextView current,
      @NonNull LinearLayout layout, @NonNull Button okBtn, @NonNull ProgressBar pbCurrent,
      @NonNull ImageView subscribeTitleImg, @NonNull TextView time, @NonNull TextView total) {
    this.rootView = rootView;
    this.current = current;
    this.layout = layout;
    this.okBtn = okBtn;
    this.pbCurrent = pbCurrent;
    this.subscribeTitleImg = subscribeTitleImg;
    this.time = time;
    this.total = total;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStaticBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflation and done by addView on request. parent then
    // supplies only layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStaticBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Children are checked in field order: current, okBtn, pbCurrent, subscribeTitleImg, time,
    // total. The id left at the break is the first one missing in that order. If pbCurrent and
    // total are both absent, the message names pbCurrent.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, R.id.current);
      if (current == null) {
        break missingId;
      }

      // A cast of the root instead of a lookup, since findChildViewById only searches below the
      // root. This cast fails right away for a root that is not a LinearLayout, before okBtn is
      // looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, R.id.okBtn);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pbCurrent;
      // A view with this id that is not a ProgressBar throws ClassCastException at this
      // assignment; it is not reported as missing.
      ProgressBar pbCurrent = ViewBindings.findChildViewById(rootView, R.id.pbCurrent);
      if (pbCurrent == null) {
        break missingId;
      }

      id = R.id.subscribeTitleImg;
      ImageView subscribeTitleImg = ViewBindings.findChildViewById(rootView, R.id.subscribeTitleImg);
      if (subscribeTitleImg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, R.id.total);
      if (total == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as layout, so both fields name the same
      // LinearLayout.
      return new NotificationStaticBinding((LinearLayout) rootView, current, layout, okBtn,
          pbCurrent, subscribeTitleImg, time, total);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
