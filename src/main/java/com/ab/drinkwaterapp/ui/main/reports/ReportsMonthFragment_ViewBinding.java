/*
 * Connects the monthly report layout to ReportsMonthFragment. The constructor finds ten views by
 * id, casting each one to its field's type, and unbind nulls them. Along with the summary texts,
 * the month selector and the next/back buttons, it binds a FrameLayout at premium_view, a
 * ConstraintLayout at main_view, an OK button and a bar chart.
 */
package com.ab.drinkwaterapp.ui.main.reports;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ReportsMonthFragment_ViewBinding implements Unbinder {
  private ReportsMonthFragment target;

  public ReportsMonthFragment_ViewBinding(ReportsMonthFragment target, View source) {
    this.target = target;

    target.intakeValue = Utils.findRequiredViewAsType(source, R.id.intake_value, "field 'intakeValue'", TextView.class);
    target.completionValue = Utils.findRequiredViewAsType(source, R.id.completion_value, "field 'completionValue'", TextView.class);
    target.drinkFrequencyValue = Utils.findRequiredViewAsType(source, R.id.drink_frequency_value, "field 'drinkFrequencyValue'", TextView.class);
    target.selectorMonthYear = Utils.findRequiredViewAsType(source, R.id.selector_month_year, "field 'selectorMonthYear'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // The container classes are part of the contract: a layout that uses a different class at
    // premium_view or main_view fails the cast here.
    target.premiumView = Utils.findRequiredViewAsType(source, R.id.premium_view, "field 'premiumView'", FrameLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ConstraintLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    // The chart must be MPAndroidChart's BarChart or a subclass; any other chart type at this id
    // throws during binding.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    ReportsMonthFragment target = this.target;
    // unbind works once. After it runs, target is null and any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all ten fields, so the fragment no longer refers to views from the discarded layout.
    target.intakeValue = null;
    target.completionValue = null;
    target.drinkFrequencyValue = null;
    target.selectorMonthYear = null;
    target.btnNext = null;
    target.btnBack = null;
    target.premiumView = null;
    target.mainView = null;
    target.okBtn = null;
    target.chart = null;
  }
}
