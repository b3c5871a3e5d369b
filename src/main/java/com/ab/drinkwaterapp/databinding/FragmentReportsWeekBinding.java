/*
 * Binds the fragment_reports_week layout, exposing eleven required child views beneath a
 * NestedScrollView root, such as the BarChart and the btn_back and btn_next image buttons. Both
 * inflate overloads inflate the layout and hand its root to bind, and bind can also be applied to
 * an already-inflated hierarchy. bind finds each child once, in the order the fields are declared.
 * It either constructs an instance with every field non-null or throws, naming the first absent
 * ID.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.ab.drinkwaterapp.R;
import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBindings;

public final class FragmentReportsWeekBinding {
  /**
   * Private; getRoot is the only way out, and bind fills it by casting its argument to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatTextView completionValue;

  /**
   * Kept as a plain View, so bind does not cast the d2 lookup.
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
  public final AppCompatTextView monthAvg;

  @NonNull
  public final AppCompatTextView selectorMonthYear;

  @NonNull
  public final AppCompatTextView weeklyAvg;

  /**
   * Private, so instances exist only after bind has found all eleven children.
   */
  private FragmentReportsWeekBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnNext,
      @NonNull BarChart chart, @NonNull AppCompatTextView completionValue, @NonNull View d2,
      @NonNull AppCompatTextView drinkFrequency, @NonNull AppCompatTextView drinkFrequencyValue,
      @NonNull AppCompatTextView intakeValue, @NonNull AppCompatTextView monthAvg,
      @NonNull AppCompatTextView selectorMonthYear, @NonNull AppCompatTextView weeklyAvg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chart = chart;
    this.completionValue = completionValue;
    this.d2 = d2;
    this.drinkFrequency = drinkFrequency;
    this.drinkFrequencyValue = drinkFrequencyValue;
    this.intakeValue = intakeValue;
    this.monthAvg = monthAvg;
    this.selectorMonthYear = selectorMonthYear;
    this.weeklyAvg = weeklyAvg;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container layout params are applied to the inflated root.
   */
  @NonNull
  public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never delegated to the inflater, whose attaching form would return the parent
   * instead of the layout root. addView attaches afterwards and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reports_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView and each found view must match its field's type, or a
   * ClassCastException is thrown before any instance exists.
   */
  @NonNull
  public static FragmentReportsWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the return inside, so the lines after the block run only on failure, with
    // id still set to the lookup that returned null. With drink_frequency and weekly_avg both
    // missing, drink_frequency is reported, since it is checked sixth and weekly_avg last.
    missingId: {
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

      id = R.id.month_avg;
      AppCompatTextView monthAvg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (monthAvg == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentReportsWeekBinding((NestedScrollView) rootView, btnBack, btnNext, chart,
          completionValue, d2, drinkFrequency, drinkFrequencyValue, intakeValue, monthAvg,
          selectorMonthYear, weeklyAvg);
    }
    // The message carries the ID's full package:type/entry name, and the exception is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
