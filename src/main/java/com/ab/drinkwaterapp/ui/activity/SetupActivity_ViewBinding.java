/*
 * Looks up the setup screen's register button, weight, wake-up and bedtime labels and tab strip,
 * and stores them in SetupActivity fields. The constructor finds every view at once. unbind clears
 * the fields and may run only once per binding.
 */
package com.ab.drinkwaterapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import april.yun.JPagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;

public final class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  public SetupActivity_ViewBinding(SetupActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetupActivity_ViewBinding(SetupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in that error.
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValue'", TextView.class);
    target.wakeup = Utils.findRequiredViewAsType(source, R.id.wakeup, "field 'wakeup'", TextView.class);
    target.bedtime = Utils.findRequiredViewAsType(source, R.id.bedtime, "field 'bedtime'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", JPagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail at the null check instead of
    // clearing fields again.
    this.target = null;

    target.register = null;
    target.weightValue = null;
    target.wakeup = null;
    target.bedtime = null;
    target.tabs = null;
  }
}
