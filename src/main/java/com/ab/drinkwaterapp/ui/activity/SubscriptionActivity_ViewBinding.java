/*
 * Connects the subscription screen's close icon, restore, terms and prices labels, next button and
 * intro video to SubscriptionActivity fields. All views are found in the constructor, and unbind
 * nulls the same six fields once.
 */
package com.ab.drinkwaterapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.IntroVideoView;

public final class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // Uses the decor view as the search root, so this form is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    this.target = target;

    // Field names and layout ids differ here: close reads closeBtn and next reads nextBtn, so
    // renaming either side must keep this mapping.
    target.close = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'close'", ImageView.class);
    target.restore = Utils.findRequiredViewAsType(source, R.id.restore, "field 'restore'", TextView.class);
    target.termTxt = Utils.findRequiredViewAsType(source, R.id.terms, "field 'termTxt'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'next'", Button.class);
    // The video view shares the id video with the splash layout, and it is looked up only inside
    // this activity's own root.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IntroVideoView.class);
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no reference to the activity, and any later unbind throws
    // IllegalStateException.
    this.target = null;

    target.close = null;
    target.restore = null;
    target.termTxt = null;
    target.prices = null;
    target.next = null;
    target.video = null;
  }
}
