/*
 * Binds the gender-setup screen's layout: its root ConstraintLayout, several title and hint text
 * views, an action button, a JPagerSlidingTabStrip and two time labels. inflate creates the tree
 * and passes it to bind. bind resolves each required id in a fixed order and throws a
 * NullPointerException naming the first one absent; otherwise it builds the immutable holder
 * through the private constructor.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import april.yun.JPagerSlidingTabStrip;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * A binding can be obtained only through inflate or bind, so all ten child fields are non-null in
 * any returned instance.
 */
public final class FragmentSetupGenderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bedtime;

  @NonNull
  public final AppCompatButton setupGenderActionBtn;

  @NonNull
  public final JPagerSlidingTabStrip setupGenderGenderTab;

  @NonNull
  public final AppCompatTextView setupGenderGenderTitle;

  @NonNull
  public final AppCompatTextView setupGenderHint;

  @NonNull
  public final AppCompatTextView setupGenderTimeTitle;

  @NonNull
  public final AppCompatTextView setupGenderTitle;

  @NonNull
  public final AppCompatTextView setupGenderWeightTab;

  @NonNull
  public final AppCompatTextView setupGenderWeightTitle;

  @NonNull
  public final AppCompatTextView wakeup;

  /**
   * Reached only from bind, once every lookup has passed. It just stores the references.
   */
  private FragmentSetupGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bedtime, @NonNull AppCompatButton setupGenderActionBtn,
      @NonNull JPagerSlidingTabStrip setupGenderGenderTab,
      @NonNull AppCompatTextView setupGenderGenderTitle,
      @NonNull AppCompatTextView setupGenderHint, @NonNull AppCompatTextView setupGenderTimeTitle,
      @NonNull AppCompatTextView setupGenderTitle,
      @NonNull AppCompatTextView setupGenderWeightTab,
      @NonNull AppCompatTextView setupGenderWeightTitle, @NonNull AppCompatTextView wakeup) {
    this.rootView = rootView;
    this.bedtime = bedtime;
    this.setupGenderActionBtn = setupGenderActionBtn;
    this.setupGenderGenderTab = setupGenderGenderTab;
    this.setupGenderGenderTitle = setupGenderGenderTitle;
    this.setupGenderHint = setupGenderHint;
    this.setupGenderTimeTitle = setupGenderTimeTitle;
    this.setupGenderTitle = setupGenderTitle;
    this.setupGenderWeightTab = setupGenderWeightTab;
    this.setupGenderWeightTitle = setupGenderWeightTitle;
    this.wakeup = wakeup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupGenderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still supplying parent gives correct layout
    // parameters and makes the call return the layout's root instead of parent.
    View root = inflater.inflate(R.layout.fragment_setup_gender, parent, false);
    // Requires a non-null parent when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for below rootView, and any missing one aborts the whole binding.
   * Nothing is cached, so each call repeats all ten lookups.
   */
  @NonNull
  public static FragmentSetupGenderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Every null lookup leaves this labeled block early; the return inside it runs only when all
    // ten views were found.
    missingId: {
      id = R.id.bedtime;
      AppCompatTextView bedtime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bedtime == null) {
        break missingId;
      }

      id = R.id.setup_gender_action_btn;
      AppCompatButton setupGenderActionBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderActionBtn == null) {
        break missingId;
      }

      id = R.id.setup_gender_gender_tab;
      // The view with this id must be a JPagerSlidingTabStrip, or this cast throws
      // ClassCastException.
      JPagerSlidingTabStrip setupGenderGenderTab =
          (JPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderGenderTab == null) {
        break missingId;
      }

      id = R.id.setup_gender_gender_title;
      AppCompatTextView setupGenderGenderTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderGenderTitle == null) {
        break missingId;
      }

      id = R.id.setup_gender_hint;
      AppCompatTextView setupGenderHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderHint == null) {
        break missingId;
      }

      id = R.id.setup_gender_time_title;
      AppCompatTextView setupGenderTimeTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderTimeTitle == null) {
        break missingId;
      }

      id = R.id.setup_gender_title;
      AppCompatTextView setupGenderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderTitle == null) {
        break missingId;
      }

      id = R.id.setup_gender_weight_tab;
      AppCompatTextView setupGenderWeightTab =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderWeightTab == null) {
        break missingId;
      }

      id = R.id.setup_gender_weight_title;
      AppCompatTextView setupGenderWeightTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderWeightTitle == null) {
        break missingId;
      }

      id = R.id.wakeup;
      AppCompatTextView wakeup = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wakeup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all the children were found.
      return new FragmentSetupGenderBinding((ConstraintLayout) rootView, bedtime,
          setupGenderActionBtn, setupGenderGenderTab, setupGenderGenderTitle, setupGenderHint,
          setupGenderTimeTitle, setupGenderTitle, setupGenderWeightTab, setupGenderWeightTitle,
          wakeup);
    }
    // id still holds the value of the failed lookup, so its resource name identifies exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
