/*
 * Maps the bonus offer screen's timer, terms, later and next buttons and its new and old price
 * labels to SubscriptionBonusActivity fields. Lookups happen once in the constructor, and unbind
 * clears all six fields and refuses a second call.
 */
package com.ab.drinkwaterapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.ObliqueStrikeTextView;

public final class SubscriptionBonusActivity_ViewBinding implements Unbinder {
  private SubscriptionBonusActivity target;

  public SubscriptionBonusActivity_ViewBinding(SubscriptionBonusActivity target) {
    // Searches from the window decor view, so the activity layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionBonusActivity_ViewBinding(SubscriptionBonusActivity target, View source) {
    this.target = target;

    target.timerText = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerText'", TextView.class);
    target.termTxt = Utils.findRequiredViewAsType(source, R.id.terms, "field 'termTxt'", TextView.class);
    target.later = Utils.findRequiredViewAsType(source, R.id.later, "field 'later'", Button.class);
    // Here the next button has the id next, unlike the nextBtn id used on the subscription screen.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
    // The old price must be an ObliqueStrikeTextView in the layout; a plain TextView there fails
    // the class check.
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", ObliqueStrikeTextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields keeps a repeated unbind from reaching the field writes.
    this.target = null;

    target.timerText = null;
    target.termTxt = null;
    target.later = null;
    target.next = null;
    target.newPrice = null;
    target.oldPrice = null;
  }
}
