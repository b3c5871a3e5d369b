/*
 * Looks up HomeFragment's views by id under the root at construction and stores them on the
 * target. These are a YPWaveView progress view, a drink button, a change button, a percentage
 * label, a cup image, a capacity label, and share and Instagram buttons. unbind clears all eight
 * fields.
 */
package com.ab.drinkwaterapp.ui.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.YPWaveView;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this and each following lookup throw, with the
    // quoted name in the message.
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", YPWaveView.class);
    // drinkBtn is looked up without a type, so any view with this id is accepted and kept as a
    // plain View.
    target.drinkBtn = Utils.findRequiredView(source, R.id.drink_btn, "field 'drinkBtn'");
    target.changeDrinkBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeDrinkBtn'", ImageButton.class);
    target.textPercentage = Utils.findRequiredViewAsType(source, R.id.textPerc, "field 'textPercentage'", TextView.class);
    target.imgCup = Utils.findRequiredViewAsType(source, R.id.img_cup, "field 'imgCup'", ImageView.class);
    target.capacityValue = Utils.findRequiredViewAsType(source, R.id.capacity_value, "field 'capacityValue'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageButton.class);
    target.instaBtn = Utils.findRequiredViewAsType(source, R.id.insta_btn, "field 'instaBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcProgress = null;
    target.drinkBtn = null;
    target.changeDrinkBtn = null;
    target.textPercentage = null;
    target.imgCup = null;
    target.capacityValue = null;
    target.shareBtn = null;
    target.instaBtn = null;
  }
}
