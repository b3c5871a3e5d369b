/*
 * Gives typed access to the fifteen required child views of the fragment_reports_month layout,
 * among them a BarChart and a BlurView, under a NestedScrollView root. Callers get an instance
 * from either inflate overload, both of which funnel into bind, or by calling bind directly on an
 * already-inflated hierarchy. bind resolves every child once, in the order the fields are
 * declared. It either returns an instance whose public fields are all non-null or throws, naming
 * the first ID it could not find. Instances share no state; each holds only its own views.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ab.drinkwaterapp.R;
import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

public final class FragmentReportsMonthBinding {
  /**
   * Private root, exposed through getRoot; bind fills it by casting the view it receives to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatTextView completionValue;

  /**
   * Declared as plain View, so any view type carrying the d2 ID is accepted without a cast.
   */
  @NonNull
  public final View d2;

  @NonNull
  public final AppCompatTextView drinkFrequency;

  @NonNull
  public final AppCompatTextView drinkFrequencyValue;

  @NonNull
  public final AppCompatTextView intakeValue;

  @NonNull
  public final ConstraintLayout mainBlurView;

  @NonNull
  public final AppCompatTextView monthAvg;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final FrameLayout premiumView;

  @NonNull
  public final AppCompatTextView selectorMonthYear;

  @NonNull
  public final AppCompatTextView weeklyAvg;

  /**
   * Private, so that only bind can build an instance, and only after all fifteen lookups succeed.
   */
  private FragmentReportsMonthBinding(@NonNull NestedScrollView rootView,
      @NonNull BlurView blurView, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnNext, @NonNull BarChart chart,
      @NonNull AppCompatTextView completionValue, @NonNull View d2,
      @NonNull AppCompatTextView drinkFrequency, @NonNull AppCompatTextView drinkFrequencyValue,
      @NonNull AppCompatTextView intakeValue, @NonNull ConstraintLayout mainBlurView,
      @NonNull AppCompatTextView monthAvg, @NonNull AppCompatButton okBtn,
      @NonNull FrameLayout premiumView, @NonNull AppCompatTextView selectorMonthYear,
      @NonNull AppCompatTextView weeklyAvg) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chart = chart;
    this.completionValue = completionValue;
    this.d2 = d2;
    this.drinkFrequency = drinkFrequency;
    this.drinkFrequencyValue = drinkFrequencyValue;
    this.intakeValue = intakeValue;
    this.mainBlurView = mainBlurView;
    this.monthAvg = monthAvg;
    this.okBtn = okBtn;
    this.premiumView = premiumView;
    this.selectorMonthYear = selectorMonthYear;
    this.weeklyAvg = weeklyAvg;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then carries no layout
   * params from a container.
   */
  @NonNull
  public static FragmentReportsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, because an attaching inflate returns the parent and bind needs the
   * layout root. Attachment is done afterwards with addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentReportsMonthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reports_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a NestedScrollView and each found child to match its declared type;
   * otherwise a ClassCastException is thrown instead of the missing-view exception.
   */
  @NonNull
  public static FragmentReportsMonthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return below, leaving id set to the ID whose lookup failed, so the
    // statements after the block run only on failure.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatImageButton btnNext = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.completion_value;
      AppCompatTextView completionValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (completionValue == null) {
        break missingId;
      }

      // No cast here, matching the plain View field type.
      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.drink_frequency;
      AppCompatTextView drinkFrequency = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (drinkFrequency == null) {
        break missingId;
      }

      id = R.id.drink_frequency_value;
      AppCompatTextView drinkFrequencyValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (drinkFrequencyValue == null) {
        break missingId;
      }

      id = R.id.intake_value;
      AppCompatTextView intakeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (intakeValue == null) {
        break missingId;
      }

      id = R.id.mainBlurView;
      ConstraintLayout mainBlurView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainBlurView == null) {
        break missingId;
      }

      id = R.id.month_avg;
      AppCompatTextView monthAvg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (monthAvg == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.premiumView;
      FrameLayout premiumView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      // Lookup order sets which ID is reported: with both chart and selector_month_year absent,
      // the chart ID is named because it is checked earlier.
      id = R.id.selector_month_year;
      AppCompatTextView selectorMonthYear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectorMonthYear == null) {
        break missingId;
      }

      id = R.id.weekly_avg;
      AppCompatTextView weeklyAvg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (weeklyAvg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentReportsMonthBinding((NestedScrollView) rootView, blurView, btnBack, btnNext,
          chart, completionValue, d2, drinkFrequency, drinkFrequencyValue, intakeValue,
          mainBlurView, monthAvg, okBtn, premiumView, selectorMonthYear, weeklyAvg);
    }
    // The full package:type/entry name of the failed ID goes into the message, and the exception
    // type is NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
