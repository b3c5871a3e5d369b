/*
 * Holds the eleven required child views of the fragment_reports_today layout together with its
 * NestedScrollView root. The inflate overloads create the hierarchy and pass it to bind, and bind
 * may also be given a hierarchy inflated elsewhere. bind looks up each child once, in field order,
 * and returns a populated instance only when none is missing. Otherwise it throws with the
 * resource name of the first missing ID. Fields are final, so a binding keeps the views found at
 * bind time.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentReportsTodayBinding {
  /**
   * Only reachable through getRoot; typed as NestedScrollView, which is the cast bind applies to
   * its argument.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView completionValue;

  /**
   * Plain View type, so the lookup for d2 accepts any view class.
   */
  @NonNull
  public final View d2;

  @NonNull
  public final AppCompatTextView intakeValue;

  @NonNull
  public final AppCompatTextView monthAvg;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView weeklyAvg;

  /**
   * Only bind calls this, and only after every lookup produced a non-null view.
   */
  private FragmentReportsTodayBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView completionValue, @NonNull View d2,
      @NonNull AppCompatTextView intakeValue, @NonNull AppCompatTextView monthAvg,
      @NonNull RelativeLayout next, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subscribeSubtitle, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView total,
      @NonNull AppCompatTextView weeklyAvg) {
    this.rootView = rootView;
    this.completionValue = completionValue;
    this.d2 = d2;
    this.intakeValue = intakeValue;
    this.monthAvg = monthAvg;
    this.next = next;
    this.recyclerView = recyclerView;
    this.subscribeSubtitle = subscribeSubtitle;
    this.time = time;
    this.title1 = title1;
    this.total = total;
    this.weeklyAvg = weeklyAvg;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the root without container layout
   * params.
   */
  @NonNull
  public static FragmentReportsTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attach false even when attachToParent is true, so it returns the layout
   * root that bind expects. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentReportsTodayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reports_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Apart from missing IDs, a cast throws ClassCastException if a view under an ID does not match
   * its field type or if rootView is not a NestedScrollView.
   */
  @NonNull
  public static FragmentReportsTodayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits with id holding the failed lookup; the return inside covers success, so what
    // follows runs only on failure. Example: if next and total are both missing, next is reported,
    // since it is looked up fifth and total tenth.
    missingId: {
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

      id = R.id.next;
      RelativeLayout next = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscribe_subtitle;
      AppCompatTextView subscribeSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.weekly_avg;
      AppCompatTextView weeklyAvg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (weeklyAvg == null) {
        break missingId;
      }

      return new FragmentReportsTodayBinding((NestedScrollView) rootView, completionValue, d2,
          intakeValue, monthAvg, next, recyclerView, subscribeSubtitle, time, title1, total,
          weeklyAvg);
    }
    // Resolves the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
