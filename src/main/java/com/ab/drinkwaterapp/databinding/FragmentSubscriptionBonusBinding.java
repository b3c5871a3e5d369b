/*
 * Gives typed access to the views of the fragment_subscription_bonus layout. inflate creates the
 * view tree, and bind resolves its 12 required child views by id into public final fields. A
 * missing view stops bind with a NullPointerException naming the first id not found, so a returned
 * binding never holds a null field. The root is cast to ConstraintLayout, so the layout must use
 * one at its top level.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.ObliqueStrikeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; getRoot satisfies the
 * ViewBinding contract.
 */
public final class FragmentSubscriptionBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View horizontalCenter;

  @NonNull
  public final TextView subscribeBonusActionBtn;

  @NonNull
  public final AppCompatImageView subscribeBonusCloseBtn;

  @NonNull
  public final AppCompatTextView subscribeBonusNewPrice;

  /**
   * Typed as the app's ObliqueStrikeTextView. A view with this id of any other class makes bind
   * throw ClassCastException at its lookup instead of reporting it missing.
   */
  @NonNull
  public final ObliqueStrikeTextView subscribeBonusOldPrice;

  @NonNull
  public final TextView subscribeBonusPriceHint;

  @NonNull
  public final AppCompatTextView subscribeBonusSavePercent;

  @NonNull
  public final AppCompatTextView subscribeBonusTimer;

  /**
   * Shares the id R.id.subscribe_subtitle with the other subscription binding and the switch-cup
   * binding. Lookups stay within this binding's own root.
   */
  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  @NonNull
  public final AppCompatTextView subscriptionBonusPrivacy;

  @NonNull
  public final AppCompatTextView subscriptionBonusTerms;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Stores the references without checks, trusting bind to pass only non-null views.
   */
  private FragmentSubscriptionBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalCenter, @NonNull TextView subscribeBonusActionBtn,
      @NonNull AppCompatImageView subscribeBonusCloseBtn,
      @NonNull AppCompatTextView subscribeBonusNewPrice,
      @NonNull ObliqueStrikeTextView subscribeBonusOldPrice,
      @NonNull TextView subscribeBonusPriceHint,
      @NonNull AppCompatTextView subscribeBonusSavePercent,
      @NonNull AppCompatTextView subscribeBonusTimer, @NonNull AppCompatTextView subscribeSubtitle,
      @NonNull AppCompatTextView subscriptionBonusPrivacy,
      @NonNull AppCompatTextView subscriptionBonusTerms, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.horizontalCenter = horizontalCenter;
    this.subscribeBonusActionBtn = subscribeBonusActionBtn;
    this.subscribeBonusCloseBtn = subscribeBonusCloseBtn;
    this.subscribeBonusNewPrice = subscribeBonusNewPrice;
    this.subscribeBonusOldPrice = subscribeBonusOldPrice;
    this.subscribeBonusPriceHint = subscribeBonusPriceHint;
    this.subscribeBonusSavePercent = subscribeBonusSavePercent;
    this.subscribeBonusTimer = subscribeBonusTimer;
    this.subscribeSubtitle = subscribeSubtitle;
    this.subscriptionBonusPrivacy = subscriptionBonusPrivacy;
    this.subscriptionBonusTerms = subscriptionBonusTerms;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or parent.addView throws a NullPointerException.
   * The parent is used for layout params even when not attaching.
   */
  @NonNull
  public static FragmentSubscriptionBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_bonus, parent, false);
    // The root is added before bind, so a bind failure still leaves it attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup in declaration order decides the error. Example: with
   * subscribe_bonus_timer and subtitle both absent, the eight earlier lookups succeed, the timer
   * lookup fails, and the message names subscribe_bonus_timer.
   */
  @NonNull
  public static FragmentSubscriptionBonusBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is reset before each lookup, so a break carries exactly the failing id out of the
      // labeled block.
      id = R.id.horizontal_center;
      View horizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenter == null) {
        break missingId;
      }

      id = R.id.subscribe_bonus_action_btn;
      TextView subscribeBonusActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBonusActionBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_bonus_close_btn;
      AppCompatImageView subscribeBonusCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBonusCloseBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_bonus_new_price;
      AppCompatTextView subscribeBonusNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBonusNewPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_bonus_old_price;
      ObliqueStrikeTextView subscribeBonusOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBonusOldPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_bonus_price_hint;
      TextView subscribeBonusPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBonusPriceHint == null) {
        break missingId;
      }

      id = R.id.subscribe_bonus_save_percent;
      AppCompatTextView subscribeBonusSavePercent = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBonusSavePercent == null) {
        break missingId;
      }

      id = R.id.subscribe_bonus_timer;
      AppCompatTextView subscribeBonusTimer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBonusTimer == null) {
        break missingId;
      }

      id = R.id.subscribe_subtitle;
      AppCompatTextView subscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.subscription_bonus_privacy;
      AppCompatTextView subscriptionBonusPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBonusPrivacy == null) {
        break missingId;
      }

      id = R.id.subscription_bonus_terms;
      AppCompatTextView subscriptionBonusTerms = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBonusTerms == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentSubscriptionBonusBinding((ConstraintLayout) rootView, horizontalCenter,
          subscribeBonusActionBtn, subscribeBonusCloseBtn, subscribeBonusNewPrice,
          subscribeBonusOldPrice, subscribeBonusPriceHint, subscribeBonusSavePercent,
          subscribeBonusTimer, subscribeSubtitle, subscriptionBonusPrivacy, subscriptionBonusTerms,
          subtitle);
    }
    // getResourceName converts the numeric id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
