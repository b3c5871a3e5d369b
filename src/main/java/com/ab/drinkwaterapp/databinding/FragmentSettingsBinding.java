/*
 * Wraps the settings screen's inflated layout and exposes its root ConstraintLayout plus 34 typed
 * child views as public final fields, so callers reach them without their own id lookups. Control
 * runs one way: either inflate overload creates the view tree and hands it to bind, bind resolves
 * every required id and casts it to its expected type, and only then does the private constructor
 * store the references. Nothing is built in any other way. The object holds no mutable state after
 * construction, so one instance stays valid for as long as its view tree does.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.SwitchButton;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so every field of a returned binding refers to a view that
 * was found. A layout lacking any one of them makes bind throw instead.
 */
public final class FragmentSettingsBinding {
  /**
   * Private, and exposed only through getRoot. It is the same object that was passed to bind,
   * narrowed by a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bedtimeValue;

  @NonNull
  public final RelativeLayout bedtimeView;

  @NonNull
  public final AppCompatTextView fb;

  @NonNull
  public final AppCompatTextView feedback;

  @NonNull
  public final AppCompatTextView femaleStateValue;

  @NonNull
  public final RelativeLayout femaleStateView;

  @NonNull
  public final AppCompatTextView genderValue;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final RelativeLayout goalView;

  @NonNull
  public final AppCompatTextView insta;

  @NonNull
  public final AppCompatTextView intakeGoalValue;

  @NonNull
  public final AppCompatTextView languageValue;

  @NonNull
  public final AppCompatTextView notifValue;

  @NonNull
  public final SwitchButton notificationEnable;

  @NonNull
  public final RelativeLayout notificationSchedule;

  @NonNull
  public final AppCompatTextView policy;

  @NonNull
  public final RelativeLayout premium;

  @NonNull
  public final AppCompatTextView rateUs;

  @NonNull
  public final RelativeLayout setLang;

  @NonNull
  public final AppCompatTextView setupGenderWeightTab;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final AppCompatTextView suggestTranslation;

  @NonNull
  public final AppCompatTextView term;

  @NonNull
  public final AppCompatTextView twitter;

  @NonNull
  public final AppCompatTextView unitValue;

  @NonNull
  public final RelativeLayout unitView;

  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final AppCompatTextView wakeValue;

  @NonNull
  public final RelativeLayout wakeView;

  @NonNull
  public final AppCompatTextView weatherValue;

  @NonNull
  public final RelativeLayout weatherView;

  @NonNull
  public final RelativeLayout weightView;

  @NonNull
  public final AppCompatTextView workoutValue;

  @NonNull
  public final RelativeLayout workoutView;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bedtimeValue, @NonNull RelativeLayout bedtimeView,
      @NonNull AppCompatTextView fb, @NonNull AppCompatTextView feedback,
      @NonNull AppCompatTextView femaleStateValue, @NonNull RelativeLayout femaleStateView,
      @NonNull AppCompatTextView genderValue, @NonNull RelativeLayout genderView,
      @NonNull RelativeLayout goalView, @NonNull AppCompatTextView insta,
      @NonNull AppCompatTextView intakeGoalValue, @NonNull AppCompatTextView languageValue,
      @NonNull AppCompatTextView notifValue, @NonNull SwitchButton notificationEnable,
      @NonNull RelativeLayout notificationSchedule, @NonNull AppCompatTextView policy,
      @NonNull RelativeLayout premium, @NonNull AppCompatTextView rateUs,
      @NonNull RelativeLayout setLang, @NonNull AppCompatTextView setupGenderWeightTab,
      @NonNull AppCompatTextView share, @NonNull AppCompatTextView suggestTranslation,
      @NonNull AppCompatTextView term, @NonNull AppCompatTextView twitter,
      @NonNull AppCompatTextView unitValue, @NonNull RelativeLayout unitView,
      @NonNull AppCompatTextView version, @NonNull AppCompatTextView wakeValue,
      @NonNull RelativeLayout wakeView, @NonNull AppCompatTextView weatherValue,
      @NonNull RelativeLayout weatherView, @NonNull RelativeLayout weightView,
      @NonNull AppCompatTextView workoutValue, @NonNull RelativeLayout workoutView) {
    // Plain reference copies: no view is created, detached or reparented here. The fields
    // therefore share the view hierarchy that the caller owns.
    this.rootView = rootView;
    this.bedtimeValue = bedtimeValue;
    this.bedtimeView = bedtimeView;
    this.fb = fb;
    this.feedback = feedback;
    this.femaleStateValue = femaleStateValue;
    this.femaleStateView = femaleStateView;
    this.genderValue = genderValue;
    this.genderView = genderView;
    this.goalView = goalView;
    this.insta = insta;
    this.intakeGoalValue = intakeGoalValue;
    this.languageValue = languageValue;
    this.notifValue = notifValue;
    this.notificationEnable = notificationEnable;
    this.notificationSchedule = notificationSchedule;
    this.policy = policy;
    this.premium = premium;
    this.rateUs = rateUs;
    this.setLang = setLang;
    this.setupGenderWeightTab = setupGenderWeightTab;
    this.share = share;
    this.suggestTranslation = suggestTranslation;
    this.term = term;
    this.twitter = twitter;
    this.unitValue = unitValue;
    this.unitView = unitView;
    this.version = version;
    this.wakeValue = wakeValue;
    this.wakeView = wakeView;
    this.weatherValue = weatherValue;
    this.weatherView = weatherView;
    this.weightView = weightView;
    this.workoutValue = workoutValue;
    this.workoutView = workoutView;
  }

  /**
   * Returns the root of the layout; callers typically hand this to whatever displays the tree.
   * Repeated calls give the same instance.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root then gets no
   * layout parameters from a parent and must be added to a container by the caller.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When it is false, parent may be null.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container. Keeping
    // attachToRoot false makes the call return the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done here by hand, not by the inflater, so that root keeps pointing at the
    // inflated layout whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one a fragment inflated itself. Lookups search
   * below rootView through ViewBindings.findChildViewById, and rootView itself is cast to
   * ConstraintLayout only after every child has been found.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only for a missing view. The order of the checks decides which id is reported
    // when several are absent.
    missingId: {
      // Assigning id before each lookup makes the error after the block name the view that was
      // actually missing. For example, if the fb view is absent, id holds R.id.fb when the break
      // happens.
      id = R.id.bedtime_value;
      // The cast is unchecked at compile time: a view with this id but of another class fails here
      // with ClassCastException, not with the missing-view error.
      AppCompatTextView bedtimeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bedtimeValue == null) {
        // Stops at the first missing view, so views later in the sequence are never looked up in
        // that call.
        break missingId;
      }

      id = R.id.bedtime_view;
      RelativeLayout bedtimeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bedtimeView == null) {
        break missingId;
      }

      id = R.id.fb;
      AppCompatTextView fb = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.feedback;
      AppCompatTextView feedback = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.female_state_value;
      AppCompatTextView femaleStateValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (femaleStateValue == null) {
        break missingId;
      }

      id = R.id.female_state_view;
      RelativeLayout femaleStateView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (femaleStateView == null) {
        break missingId;
      }

      id = R.id.gender_value;
      AppCompatTextView genderValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderValue == null) {
        break missingId;
      }

      id = R.id.gender_view;
      RelativeLayout genderView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.goal_view;
      RelativeLayout goalView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalView == null) {
        break missingId;
      }

      id = R.id.insta;
      AppCompatTextView insta = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.intake_goal_value;
      AppCompatTextView intakeGoalValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (intakeGoalValue == null) {
        break missingId;
      }

      id = R.id.language_value;
      AppCompatTextView languageValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.notif_value;
      AppCompatTextView notifValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notifValue == null) {
        break missingId;
      }

      id = R.id.notification_enable;
      // The cast requires the view with this id to be the app's own SwitchButton class and not a
      // platform switch.
      SwitchButton notificationEnable = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (notificationEnable == null) {
        break missingId;
      }

      id = R.id.notification_schedule;
      RelativeLayout notificationSchedule = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationSchedule == null) {
        break missingId;
      }

      id = R.id.policy;
      AppCompatTextView policy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.premium;
      RelativeLayout premium = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.rate_us;
      AppCompatTextView rateUs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.set_lang;
      RelativeLayout setLang = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (setLang == null) {
        break missingId;
      }

      id = R.id.setup_gender_weight_tab;
      AppCompatTextView setupGenderWeightTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupGenderWeightTab == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.suggest_translation;
      AppCompatTextView suggestTranslation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestTranslation == null) {
        break missingId;
      }

      id = R.id.term;
      AppCompatTextView term = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.twitter;
      AppCompatTextView twitter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.unit_value;
      AppCompatTextView unitValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unitValue == null) {
        break missingId;
      }

      id = R.id.unit_view;
      RelativeLayout unitView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.wake_value;
      AppCompatTextView wakeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wakeValue == null) {
        break missingId;
      }

      id = R.id.wake_view;
      RelativeLayout wakeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wakeView == null) {
        break missingId;
      }

      id = R.id.weather_value;
      AppCompatTextView weatherValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (weatherValue == null) {
        break missingId;
      }

      id = R.id.weather_view;
      RelativeLayout weatherView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = R.id.weight_view;
      RelativeLayout weightView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      id = R.id.workout_value;
      AppCompatTextView workoutValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (workoutValue == null) {
        break missingId;
      }

      // This is the last of the 34 checks; reaching the return below means all of them found a
      // view.
      id = R.id.workout_view;
      RelativeLayout workoutView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (workoutView == null) {
        break missingId;
      }

      // The root cast happens only here. A root that is not a ConstraintLayout throws
      // ClassCastException after all the child lookups have passed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bedtimeValue, bedtimeView,
          fb, feedback, femaleStateValue, femaleStateView, genderValue, genderView, goalView,
          insta, intakeGoalValue, languageValue, notifValue, notificationEnable,
          notificationSchedule, policy, premium, rateUs, setLang, setupGenderWeightTab, share,
          suggestTranslation, term, twitter, unitValue, unitView, version, wakeValue, wakeView,
          weatherValue, weatherView, weightView, workoutValue, workoutView);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name of the form package:id/name, for readable diagnostics.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised on purpose to signal the absent view, with a message ending
    // in the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
