/*
 * Binds the RelativeLayout-rooted heads-notification dialog layout to typed, final fields, from
 * close and drinkLaterTitle through to viewAds. Both inflate overloads inflate the same layout
 * resource and pass the result to bind. bind checks that every required child exists, in
 * declaration order, before it builds the object. When a child is missing, bind throws, naming the
 * resource id of the first view it could not find.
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
 * Has the same fields as the big-notification binding plus close and drinkLaterTitle, so the two
 * layouts must keep matching ids and view types for these bindings to succeed.
 */
public final class DialogHeadsNotificationLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView drinkLaterTitle;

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
   * Takes fourteen views in the order bind finds them. The only caller is bind, which passes the
   * root twice: once as rootView and once as layout.
   */
  private DialogHeadsNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton close, @NonNull TextView drinkLaterTitle,
      @NonNull FrameLayout fakeBanner, @NonNull ImageButton icon, @NonNull ImageView image,
      @NonNull Button laterBtn, @NonNull RelativeLayout layout, @NonNull LinearLayout mainView,
      @NonNull Button okBtn, @NonNull TextView subscribeSubtitle, @NonNull TextView text,
      @NonNull LinearLayout v1, @NonNull LinearLayout viewAds) {
    this.rootView = rootView;
    this.close = close;
    this.drinkLaterTitle = drinkLaterTitle;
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
   * Gives callers the top RelativeLayout so they can place the whole dialog. Any view reached
   * through the fields is a descendant of it or, in the case of layout, the root itself.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadsNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The root then has no layout params
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadsNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to supply layout params. Attaching is left to the
    // addView call so that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_heads_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadsNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, drink_later_title, fake_banner and onward. The first null
    // result breaks out of the block, and any later ids are never checked.
    missingId: {
      id = R.id.close;
      // The cast assumes the layout declares close as an ImageButton or a subclass of it. A
      // different widget type would throw ClassCastException here instead of the missing-view
      // error.
      ImageButton close = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drink_later_title;
      TextView drinkLaterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drinkLaterTitle == null) {
        break missingId;
      }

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

      // Not a lookup: the root view doubles as the layout field. This needs no null check, because
      // rootView is required to be non-null.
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

      // Reached only when every lookup has succeeded. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new DialogHeadsNotificationLayoutBinding((RelativeLayout) rootView, close,
          drinkLaterTitle, fakeBanner, icon, image, laterBtn, layout, mainView, okBtn,
          subscribeSubtitle, text, v1, viewAds);
    }
    // At this point id is the last id assigned before the break. getResourceName turns it into a
    // readable package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
