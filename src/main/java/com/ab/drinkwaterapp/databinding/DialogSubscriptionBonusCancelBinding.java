/*
 * Holds typed references to the views of the subscription bonus cancel dialog, so callers never
 * look them up by hand. Either inflate overload builds the layout and hands the new tree to bind.
 * bind finds each required child by id in a fixed order and only then calls the private
 * constructor. The local id variable always holds the id of the lookup in progress, so when one
 * returns null, the thrown NullPointerException names that view. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSubscriptionBonusCancelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, not the inner
   * dialog child.
   */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final ConstraintLayout dialog;


  @NonNull
  public final AppCompatTextView hint;


  @NonNull
  public final AppCompatTextView question;


  @NonNull
  public final AppCompatButton subscriptionBonusCancelApplyBtn;


  @NonNull
  public final ImageView subscriptionBonusCancelCloseBtn;


  @NonNull
  public final AppCompatTextView subscriptionBonusCancelDiscountInfo;


  @NonNull
  public final AppCompatButton subscriptionBonusCancelLoseBtn;


  @NonNull
  public final AppCompatTextView subscriptionBonusCancelTitle;


  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private DialogSubscriptionBonusCancelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialog,
      @NonNull AppCompatTextView hint, @NonNull AppCompatTextView question,
      @NonNull AppCompatButton subscriptionBonusCancelApplyBtn,
      @NonNull ImageView subscriptionBonusCancelCloseBtn,
      @NonNull AppCompatTextView subscriptionBonusCancelDiscountInfo,
      @NonNull AppCompatButton subscriptionBonusCancelLoseBtn,
      @NonNull AppCompatTextView subscriptionBonusCancelTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.hint = hint;
    this.question = question;
    this.subscriptionBonusCancelApplyBtn = subscriptionBonusCancelApplyBtn;
    this.subscriptionBonusCancelCloseBtn = subscriptionBonusCancelCloseBtn;
    this.subscriptionBonusCancelDiscountInfo = subscriptionBonusCancelDiscountInfo;
    this.subscriptionBonusCancelLoseBtn = subscriptionBonusCancelLoseBtn;
    this.subscriptionBonusCancelTitle = subscriptionBonusCancelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBonusCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBonusCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent, and bind receives the right view; the parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_subscription_bonus_cancel, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogSubscriptionBonusCancelBinding.bind(root);
  }

  @NonNull
  public static DialogSubscriptionBonusCancelBinding bind(@NonNull View view) {
    // Lookups run in declaration order and stop at the first null; each step stores its id first
    // so the code after the nested checks can report it.
    int id = R.id.dialog;
    ConstraintLayout dialog = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (dialog != null) {
      id = R.id.hint;
      AppCompatTextView hint = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (hint != null) {
        id = R.id.question;
        AppCompatTextView question = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (question != null) {
          // This id and the next three are integer literals; they go to the lookup and, on
          // failure, to getResourceName just like the R.id constants.
          id = 2131362583;
          AppCompatButton subscriptionBonusCancelApplyBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
          if (subscriptionBonusCancelApplyBtn != null) {
            id = 2131362584;
            ImageView subscriptionBonusCancelCloseBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (subscriptionBonusCancelCloseBtn != null) {
              id = 2131362585;
              AppCompatTextView subscriptionBonusCancelDiscountInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
              if (subscriptionBonusCancelDiscountInfo != null) {
                id = 2131362586;
                AppCompatButton subscriptionBonusCancelLoseBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (subscriptionBonusCancelLoseBtn != null) {
                  id = R.id.subscription_bonus_cancel_title;
                  AppCompatTextView subscriptionBonusCancelTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (subscriptionBonusCancelTitle != null) {
                    // Reached only when all eight lookups succeeded; the cast needs the layout's
                    // top view to be a ConstraintLayout, otherwise a ClassCastException is thrown
                    // here.
                    return new DialogSubscriptionBonusCancelBinding((ConstraintLayout) view, dialog,
                      hint, question, subscriptionBonusCancelApplyBtn, subscriptionBonusCancelCloseBtn,
                      subscriptionBonusCancelDiscountInfo, subscriptionBonusCancelLoseBtn,
                      subscriptionBonusCancelTitle);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, with id still set to that lookup's id; for
    // example, if hint is absent, id is R.id.hint and the message names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
