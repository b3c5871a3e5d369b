/*
 * Connects the settings screen's layout to SettingsFragment's fields. The constructor looks up
 * each view in the inflated source by its resource id and stores it on the fragment, and unbind
 * clears those same fields. The object's only state is the fragment reference, which unbind nulls
 * first so that a second call fails fast. Construct it only after a layout containing every one of
 * these ids has been inflated, and call unbind before those views are discarded so the fragment
 * stops holding them.
 */
package com.ab.drinkwaterapp.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.SwitchButton;

public final class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SettingsFragment target;

  /**
   * Every lookup is required. Butter Knife's Utils throws IllegalStateException naming the quoted
   * field when an id is absent from source, so a layout missing any of these ids fails here rather
   * than later with a null field.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Plain findRequiredView keeps the base View type. The findRequiredViewAsType calls also cast
    // to the given class and throw if the found view is of another type.
    target.notificationSchedule = Utils.findRequiredView(source, R.id.notification_schedule, "field 'notificationSchedule'");
    target.notifValue = Utils.findRequiredViewAsType(source, R.id.notif_value, "field 'notifValue'", TextView.class);
    target.intakeGoalValue = Utils.findRequiredViewAsType(source, R.id.intake_goal_value, "field 'intakeGoalValue'", TextView.class);
    target.unitValue = Utils.findRequiredViewAsType(source, R.id.unit_value, "field 'unitValue'", TextView.class);
    target.unitView = Utils.findRequiredView(source, R.id.unit_view, "field 'unitView'");
    target.genderValue = Utils.findRequiredViewAsType(source, R.id.gender_value, "field 'genderValue'", TextView.class);
    target.languageValue = Utils.findRequiredViewAsType(source, R.id.language_value, "field 'languageValue'", TextView.class);
    target.setLang = Utils.findRequiredView(source, R.id.set_lang, "field 'setLang'");
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValue'", TextView.class);
    target.wakeValue = Utils.findRequiredViewAsType(source, R.id.wake_value, "field 'wakeValue'", TextView.class);
    target.bedtimeValue = Utils.findRequiredViewAsType(source, R.id.bedtime_value, "field 'bedtimeValue'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.rateUs = Utils.findRequiredViewAsType(source, R.id.rate_us, "field 'rateUs'", TextView.class);
    target.term = Utils.findRequiredViewAsType(source, R.id.term, "field 'term'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    target.suggestTranslation = Utils.findRequiredViewAsType(source, R.id.suggest_translation, "field 'suggestTranslation'", TextView.class);
    target.policy = Utils.findRequiredViewAsType(source, R.id.policy, "field 'policy'", TextView.class);
    target.premium = Utils.findRequiredView(source, R.id.premium, "field 'premium'");
    target.goalView = Utils.findRequiredView(source, R.id.goal_view, "field 'goalView'");
    target.genderView = Utils.findRequiredView(source, R.id.gender_view, "field 'genderView'");
    target.weightVew = Utils.findRequiredView(source, R.id.weight_view, "field 'weightVew'");
    target.wakeView = Utils.findRequiredView(source, R.id.wake_view, "field 'wakeView'");
    target.bedtimeView = Utils.findRequiredView(source, R.id.bedtime_view, "field 'bedtimeView'");
    target.insta = Utils.findRequiredView(source, R.id.insta, "field 'insta'");
    target.fb = Utils.findRequiredView(source, R.id.fb, "field 'fb'");
    target.twitter = Utils.findRequiredView(source, R.id.twitter, "field 'twitter'");
    // The view at notification_enable must be the app's SwitchButton or a subclass of it, or the
    // cast fails during binding.
    target.notificationEnable = Utils.findRequiredViewAsType(source, R.id.notification_enable, "field 'notificationEnable'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // The fragment is copied into a local before this.target is nulled, so the fields below can
    // still be cleared. A second unbind then sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, in the same order. Any fragment code that
    // reads them after unbind gets null.
    target.notificationSchedule = null;
    target.notifValue = null;
    target.intakeGoalValue = null;
    target.unitValue = null;
    target.unitView = null;
    target.genderValue = null;
    target.languageValue = null;
    target.setLang = null;
    target.weightValue = null;
    target.wakeValue = null;
    target.bedtimeValue = null;
    target.version = null;
    target.share = null;
    target.rateUs = null;
    target.term = null;
    target.feedback = null;
    target.suggestTranslation = null;
    target.policy = null;
    target.premium = null;
    target.goalView = null;
    target.genderView = null;
    target.weightVew = null;
    target.wakeView = null;
    target.bedtimeView = null;
    target.insta = null;
    target.fb = null;
    target.twitter = null;
    target.notificationEnable = null;
  }
}
