/*
 * Gives typed access to the views of the fragment_subscription layout, so callers don't need their
 * own id lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up all 27 required child views by id in a fixed order and hands them to the private
 * constructor. If any lookup fails, bind throws instead of returning a partial object, so every
 * public field of a returned binding is non-null. The root must be a ConstraintLayout, because
 * bind casts it before construction.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.SwitchButton;

import androidx.viewbinding.ViewBindings;

/**
 * Meets the ViewBinding contract through getRoot. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. It is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup in bind, in the order
   * declared here. Adding a view means extending the field list, the constructor parameters, the
   * constructor body and bind together.
   */
  @NonNull
  public final AppCompatTextView ads;

  @NonNull
  public final AppCompatTextView customRemind;

  @NonNull
  public final TextView subscribeActionBtn;

  @NonNull
  public final LinearLayout subscribeCenterContainer;

  @NonNull
  public final AppCompatImageView subscribeCloseBtn;

  @NonNull
  public final TextView subscribeEnableTrialAbovePriceText;

  @NonNull
  public final TextView subscribePrice;

  @NonNull
  public final ConstraintLayout subscribePriceContainer;

  @NonNull
  public final ConstraintLayout subscribePriceContainerPromo;

  @NonNull
  public final TextView subscribePriceHint;

  @NonNull
  public final TextView subscribePriceHintPromo;

  @NonNull
  public final TextView subscribePriceOldPromo;

  @NonNull
  public final TextView subscribePricePromo;

  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  @NonNull
  public final LinearLayout subscribeTimer;

  @NonNull
  public final TextView subscribeTimerText;

  @NonNull
  public final AppCompatTextView subscribeTitle;

  @NonNull
  public final AppCompatImageView subscribeTitleImg;

  /**
   * Typed as the app's own SwitchButton. The generic lookup result is assigned to this type, so a
   * view with this id of any other class makes bind fail with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton subscribeTrialSwitch;

  @NonNull
  public final AppCompatTextView subscriptionPrivacy;

  @NonNull
  public final TextView subscriptionPromoDiscountPercent;

  @NonNull
  public final AppCompatTextView subscriptionTerms;

  @NonNull
  public final ConstraintLayout trialContainer;

  @NonNull
  public final TextView trialEnableText;

  @NonNull
  public final TextView trialHint;

  @NonNull
  public final TextView trialTitle;

  @NonNull
  public final AppCompatTextView unlock;

  /**
   * Only stores the references and checks nothing itself. It relies on bind having already
   * rejected every null before calling it.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ads, @NonNull AppCompatTextView customRemind,
      @NonNull TextView subscribeActionBtn, @NonNull LinearLayout subscribeCenterContainer,
      @NonNull AppCompatImageView subscribeCloseBtn,
      @NonNull TextView subscribeEnableTrialAbovePriceText, @NonNull TextView subscribePrice,
      @NonNull ConstraintLayout subscribePriceContainer,
      @NonNull ConstraintLayout subscribePriceContainerPromo,
      @NonNull TextView subscribePriceHint, @NonNull TextView subscribePriceHintPromo,
      @NonNull TextView subscribePriceOldPromo, @NonNull TextView subscribePricePromo,
      @NonNull AppCompatTextView subscribeSubtitle, @NonNull LinearLayout subscribeTimer,
      @NonNull TextView subscribeTimerText, @NonNull AppCompatTextView subscribeTitle,
      @NonNull AppCompatImageView subscribeTitleImg, @NonNull SwitchButton subscribeTrialSwitch,
      @NonNull AppCompatTextView subscriptionPrivacy,
      @NonNull TextView subscriptionPromoDiscountPercent, @NonNull AppCompatTextView subscriptionTerms,
      @NonNull ConstraintLayout trialContainer, @NonNull TextView trialEnableText,
      @NonNull TextView trialHint, @NonNull TextView trialTitle,
      @NonNull AppCompatTextView unlock) {
    this.rootView = rootView;
    this.ads = ads;
    this.customRemind = customRemind;
    this.subscribeActionBtn = subscribeActionBtn;
    this.subscribeCenterContainer = subscribeCenterContainer;
    this.subscribeCloseBtn = subscribeCloseBtn;
    this.subscribeEnableTrialAbovePriceText = subscribeEnableTrialAbovePriceText;
    this.subscribePrice = subscribePrice;
    this.subscribePriceContainer = subscribePriceContainer;
    this.subscribePriceContainerPromo = subscribePriceContainerPromo;
    this.subscribePriceHint = subscribePriceHint;
    this.subscribePriceHintPromo = subscribePriceHintPromo;
    this.subscribePriceOldPromo = subscribePriceOldPromo;
    this.subscribePricePromo = subscribePricePromo;
    this.subscribeSubtitle = subscribeSubtitle;
    this.subscribeTimer = subscribeTimer;
    this.subscribeTimerText = subscribeTimerText;
    this.subscribeTitle = subscribeTitle;
    this.subscribeTitleImg = subscribeTitleImg;
    this.subscribeTrialSwitch = subscribeTrialSwitch;
    this.subscriptionPrivacy = subscriptionPrivacy;
    this.subscriptionPromoDiscountPercent = subscriptionPromoDiscountPercent;
    this.subscriptionTerms = subscriptionTerms;
    this.trialContainer = trialContainer;
    this.trialEnableText = trialEnableText;
    this.trialHint = trialHint;
    this.trialTitle = trialTitle;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view passed to bind, so after inflate it is the freshly created,
    // possibly detached root.
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to derive layout params for the root from. The
   * result stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params; the root is then
   * attached here when asked. attachToParent true needs a non-null parent, otherwise
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView and throws if any is absent; the order of the
   * lookups decides which id the error names. Example: if custom_remind and unlock are both
   * missing, the ads lookup succeeds and the custom_remind lookup returns null. The break then
   * fires, and the message names custom_remind, never unlock.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id whose lookup
      // just failed.
      id = R.id.ads;
      // findChildViewById searches beneath rootView and returns a generic type narrowed by this
      // assignment. A view of the wrong class therefore surfaces here as a ClassCastException, not
      // as a null.
      AppCompatTextView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.custom_remind;
      AppCompatTextView customRemind = ViewBindings.findChildViewById(rootView, id);
      if (customRemind == null) {
        break missingId;
      }

      id = R.id.subscribe_action_btn;
      TextView subscribeActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeActionBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_center_container;
      LinearLayout subscribeCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCenterContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_close_btn;
      AppCompatImageView subscribeCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCloseBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_enable_trial_above_price_text;
      TextView subscribeEnableTrialAbovePriceText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEnableTrialAbovePriceText == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price_container;
      ConstraintLayout subscribePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_price_container_promo;
      ConstraintLayout subscribePriceContainerPromo = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceContainerPromo == null) {
        break missingId;
      }

      id = R.id.subscribe_price_hint;
      TextView subscribePriceHint = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceHint == null) {
        break missingId;
      }

      id = R.id.subscribe_price_hint_promo;
      TextView subscribePriceHintPromo = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceHintPromo == null) {
        break missingId;
      }

      id = R.id.subscribe_price_old_promo;
      TextView subscribePriceOldPromo = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceOldPromo == null) {
        break missingId;
      }

      id = R.id.subscribe_price_promo;
      TextView subscribePricePromo = ViewBindings.findChildViewById(rootView, id);
      if (subscribePricePromo == null) {
        break missingId;
      }

      // Uses the id constant R.id.subscribe_subtitle, which the bonus and switch-cup bindings also
      // look up. Each binding searches only its own root, so the shared id does not clash.
      id = R.id.subscribe_subtitle;
      AppCompatTextView subscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.subscribe_timer;
      LinearLayout subscribeTimer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTimer == null) {
        break missingId;
      }

      id = R.id.subscribe_timer_text;
      TextView subscribeTimerText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTimerText == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      AppCompatTextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_title_img;
      AppCompatImageView subscribeTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleImg == null) {
        break missingId;
      }

      id = R.id.subscribe_trial_switch;
      SwitchButton subscribeTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTrialSwitch == null) {
        break missingId;
      }

      id = R.id.subscription_privacy;
      AppCompatTextView subscriptionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrivacy == null) {
        break missingId;
      }

      id = R.id.subscription_promo_discount_percent;
      TextView subscriptionPromoDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPromoDiscountPercent == null) {
        break missingId;
      }

      id = R.id.subscription_terms;
      AppCompatTextView subscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTerms == null) {
        break missingId;
      }

      id = R.id.trial_container;
      ConstraintLayout trialContainer = ViewBindings.findChildViewById(rootView, id);
      if (trialContainer == null) {
        break missingId;
      }

      id = R.id.trial_enable_text;
      TextView trialEnableText = ViewBindings.findChildViewById(rootView, id);
      if (trialEnableText == null) {
        break missingId;
      }

      id = R.id.trial_hint;
      TextView trialHint = ViewBindings.findChildViewById(rootView, id);
      if (trialHint == null) {
        break missingId;
      }

      id = R.id.trial_title;
      TextView trialTitle = ViewBindings.findChildViewById(rootView, id);
      if (trialTitle == null) {
        break missingId;
      }

      id = R.id.unlock;
      AppCompatTextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root cast comes last, so a root that is
      // not a ConstraintLayout fails with ClassCastException only after every child was found.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, ads, customRemind,
          subscribeActionBtn, subscribeCenterContainer, subscribeCloseBtn,
          subscribeEnableTrialAbovePriceText, subscribePrice, subscribePriceContainer,
          subscribePriceContainerPromo, subscribePriceHint, subscribePriceHintPromo,
          subscribePriceOldPromo, subscribePricePromo, subscribeSubtitle, subscribeTimer,
          subscribeTimerText, subscribeTitle, subscribeTitleImg, subscribeTrialSwitch,
          subscriptionPrivacy, subscriptionPromoDiscountPercent, subscriptionTerms, trialContainer,
          trialEnableText, trialHint, trialTitle, unlock);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // name, of the form package:id/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which callers see from either inflate
    // overload as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
