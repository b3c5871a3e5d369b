/*
 * Binds a RelativeLayout-rooted dialog layout to typed fields, so callers can reach its buttons,
 * images, texts and containers without calling findViewById themselves. Callers use one of the two
 * inflate methods, or call bind on a view tree they already have. Each path ends in bind, which
 * looks up every required child in a fixed order and fails on the first one it cannot find. A
 * successful bind yields an object whose final fields never change afterwards, and getRoot hands
 * back the top view to show.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. Every field is final and set once in the private
 * constructor, so bind is the only way to get a filled instance.
 */
public final class DialogHeadsBigNotificationLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fakeBanner;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button laterBtn;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView subscribeSubtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout v1;

  @NonNull
  public final LinearLayout viewAds;

  /**
   * Private so that only bind can build an instance, after bind has checked every argument for
   * null.
   */
  private DialogHeadsBigNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fakeBanner, @NonNull ImageButton icon, @NonNull ImageView image,
      @NonNull Button laterBtn, @NonNull RelativeLayout layout, @NonNull LinearLayout mainView,
      @NonNull Button okBtn, @NonNull TextView subscribeSubtitle, @NonNull TextView text,
      @NonNull LinearLayout v1, @NonNull LinearLayout viewAds) {
    this.rootView = rootView;
    this.fakeBanner = fakeBanner;
    this.icon = icon;
    this.image = image;
    this.laterBtn = laterBtn;
    this.layout = layout;
    this.mainView = mainView;
    this.okBtn = okBtn;
    this.subscribeSubtitle = subscribeSubtitle;
    this.text = text;
    this.v1 = v1;
    this.viewAds = viewAds;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to pass to a dialog or
   * container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadsBigNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false means the root gets no layout params from any parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadsBigNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent is used only to work out
    // layout params. Attaching is done by the explicit addView below, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_heads_big_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadsBigNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because id is
    // assigned before each lookup, it still holds the missing view's id when the block is left.
    missingId: {
      id = R.id.fake_banner;
      FrameLayout fakeBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageButton icon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.later_btn;
      Button laterBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because findChildViewById looks among
      // the root's descendants and would not match the root's own id. As a result, layout and
      // rootView refer to the same object.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.main_view;
      LinearLayout mainView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_subtitle;
      TextView subscribeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.viewAds;
      LinearLayout viewAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups returned non-null. A root that is not a
      // RelativeLayout fails at the cast above with a ClassCastException, not with the
      // missing-view error.
      return new DialogHeadsBigNotificationLayoutBinding((RelativeLayout) rootView, fakeBanner,
          icon, image, laterBtn, layout, mainView, okBtn, subscribeSubtitle, text, v1, viewAds);
    }
    // For example, if later_btn is absent, id holds R.id.later_btn here, getResourceName gives a
    // name ending in id/later_btn, and that name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
