/*
 * Connects the weekly report layout to ReportsWeekFragment. The constructor finds seven views by
 * id and casts each one: four TextViews, two ImageButtons and a bar chart. unbind nulls them again
 * and throws if it is called a second time.
 */
package com.ab.drinkwaterapp.ui.main.reports;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ReportsWeekFragment_ViewBinding implements Unbinder {
  private ReportsWeekFragment target;

  public ReportsWeekFragment_ViewBinding(ReportsWeekFragment target, View source) {
    this.target = target;

    target.intakeValue = Utils.findRequiredViewAsType(source, R.id.intake_value, "field 'intakeValue'", TextView.class);
    target.completionValue = Utils.findRequiredViewAsType(source, R.id.completion_value, "field 'completionValue'", TextView.class);
    target.drinkFrequencyValue = Utils.findRequiredViewAsType(source, R.id.drink_frequency_value, "field 'drinkFrequencyValue'", TextView.class);
    target.selectorMonthYear = Utils.findRequiredViewAsType(source, R.id.selector_month_year, "field 'selectorMonthYear'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // The view at chart must be MPAndroidChart's BarChart or a subclass; anything else fails the
    // cast and throws during binding.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    ReportsWeekFragment target = this.target;
    // A null target means unbind already ran, so the call is rejected instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intakeValue = null;
    target.completionValue = null;
    target.drinkFrequencyValue = null;
    target.selectorMonthYear = null;
    target.btnNext = null;
    target.btnBack = null;
    target.chart = null;
  }
}
