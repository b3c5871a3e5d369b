/*
 * Binds nineteen views of HistoryOldFragment by id under the given root and assigns each to a
 * target field at construction. These are a BarChart, value text views, a month/year RadioGroup
 * with its two radio buttons, next and back image buttons, and seven weekday labels. unbind sets
 * every one of those fields back to null and throws on a second call.
 */
package com.ab.drinkwaterapp.ui.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.github.mikephil.charting.charts.BarChart;

public final class HistoryOldFragment_ViewBinding implements Unbinder {
  private HistoryOldFragment target;

  public HistoryOldFragment_ViewBinding(HistoryOldFragment target, View source) {
    this.target = target;

    // Every lookup below throws if its id is missing or the found view is not of the stated class,
    // and the quoted field name is used in the error. A single absent view therefore stops the
    // whole binding.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.habitsValue = Utils.findRequiredViewAsType(source, R.id.habits_value, "field 'habitsValue'", TextView.class);
    target.monthValue = Utils.findRequiredViewAsType(source, R.id.month_value, "field 'monthValue'", TextView.class);
    target.weeklyValue = Utils.findRequiredViewAsType(source, R.id.weekly_value, "field 'weeklyValue'", TextView.class);
    target.selectorMonthYear = Utils.findRequiredViewAsType(source, R.id.selector_month_year, "field 'selectorMonthYear'", TextView.class);
    target.avgCompletionValue = Utils.findRequiredViewAsType(source, R.id.avg_completion_value, "field 'avgCompletionValue'", TextView.class);
    target.drinkFrequencyValue = Utils.findRequiredViewAsType(source, R.id.drink_frequency_value, "field 'drinkFrequencyValue'", TextView.class);
    // toggleChart is bound as the RadioGroup, while month and year below are bound as
    // RadioButtons; the layout must contain all three.
    target.toggleChart = Utils.findRequiredViewAsType(source, R.id.toggleChart, "field 'toggleChart'", RadioGroup.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", RadioButton.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", RadioButton.class);
    // The seven weekday labels are separate TextViews from sun through sat, each needing its own
    // id in the layout.
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", TextView.class);
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", TextView.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", TextView.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", TextView.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", TextView.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", TextView.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryOldFragment target = this.target;
    // The null check runs before any field is cleared, so a repeated unbind leaves the fragment
    // untouched and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing follows the same order as binding, so every field set in the constructor is
    // released here.
    target.chart = null;
    target.habitsValue = null;
    target.monthValue = null;
    target.weeklyValue = null;
    target.selectorMonthYear = null;
    target.avgCompletionValue = null;
    target.drinkFrequencyValue = null;
    target.toggleChart = null;
    target.btnNext = null;
    target.btnBack = null;
    target.month = null;
    target.year = null;
    target.sun = null;
    target.mon = null;
    target.tue = null;
    target.wed = null;
    target.thu = null;
    target.fri = null;
    target.sat = null;
  }
}
