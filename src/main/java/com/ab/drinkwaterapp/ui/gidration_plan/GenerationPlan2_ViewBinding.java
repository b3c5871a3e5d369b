/*
 * Finds five views of GenerationPlan2 by id under the root: a button and four text views for the
 * plan value, its units, details and weight. It stores them on the target, and unbind sets each
 * back to null.
 */
package com.ab.drinkwaterapp.ui.gidration_plan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;

public final class GenerationPlan2_ViewBinding implements Unbinder {
  private GenerationPlan2 target;

  public GenerationPlan2_ViewBinding(GenerationPlan2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or holds another type, so the layout must contain all
    // five views. The quoted field name appears in the error.
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.planTxt = Utils.findRequiredViewAsType(source, R.id.plan2, "field 'planTxt'", TextView.class);
    target.planUnits = Utils.findRequiredViewAsType(source, R.id.plan_units, "field 'planUnits'", TextView.class);
    target.planDetail = Utils.findRequiredViewAsType(source, R.id.planDetail, "field 'planDetail'", TextView.class);
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValue'", TextView.class);
  }

  @Override
  public void unbind() {
    GenerationPlan2 target = this.target;
    // Once target is null, a second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okBtn = null;
    target.planTxt = null;
    target.planUnits = null;
    target.planDetail = null;
    target.weightValue = null;
  }
}
