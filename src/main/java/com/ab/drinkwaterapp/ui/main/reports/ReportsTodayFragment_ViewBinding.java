/*
 * Binds the daily report views to ReportsTodayFragment: a RecyclerView and four TextViews, each
 * cast to its field's type. unbind clears them once, and a repeated call throws.
 */
package com.ab.drinkwaterapp.ui.main.reports;

import android.view.View;
import android.widget.TextView;

import androidx.preference.ktx.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ReportsTodayFragment_ViewBinding implements Unbinder {
  private ReportsTodayFragment target;

  public ReportsTodayFragment_ViewBinding(ReportsTodayFragment target, View source) {
    this.target = target;

    // R here is androidx.preference.ktx.R because of the import, so recycler_view resolves to that
    // library's id. The other four ids are spelled out against the app's R, so changing the import
    // changes which id the list is looked up by.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, com.ab.drinkwaterapp.R.id.time, "field 'time'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, com.ab.drinkwaterapp.R.id.total, "field 'total'", TextView.class);
    target.intakeValue = Utils.findRequiredViewAsType(source, com.ab.drinkwaterapp.R.id.intake_value, "field 'intakeValue'", TextView.class);
    target.completionValue = Utils.findRequiredViewAsType(source, com.ab.drinkwaterapp.R.id.completion_value, "field 'completionValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportsTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a second unbind throws instead of clearing
    // again.
    this.target = null;

    target.recyclerView = null;
    target.time = null;
    target.total = null;
    target.intakeValue = null;
    target.completionValue = null;
  }
}
