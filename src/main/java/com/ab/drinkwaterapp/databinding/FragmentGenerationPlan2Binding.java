/*
 * Holds the thirteen views of the second plan-generation screen, among them a seek bar, a radio
 * group, two radio buttons, a nested ConstraintLayout container and several text labels. inflate
 * builds the layout and calls bind. bind tests each child in a fixed order, nesting one null check
 * per view, and builds the holder only when all thirteen are present. The first missing view stops
 * binding with a NullPointerException that names its resource.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGenerationPlan2Binding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from plan2TimesContainer even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final AppCompatImageButton changeCapacityBtnInstall;


  @NonNull
  public final AppCompatButton okBtn;


  @NonNull
  public final AppCompatTextView plan1;


  @NonNull
  public final AppCompatTextView plan2NormValue;


  /**
   * Nested ConstraintLayout found by id, so it must be a descendant of the root passed to bind,
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout plan2TimesContainer;


  @NonNull
  public final AppCompatTextView planDetail;


  @NonNull
  public final AppCompatTextView planUnits;


  /**
   * Found by its own id, separately from volumeGroupInstall; bind does not check that it sits
   * inside that group.
   */
  @NonNull
  public final AppCompatRadioButton rbFlInstall;


  @NonNull
  public final AppCompatRadioButton rbMlInstall;


  @NonNull
  public final AppCompatTextView recommendedInstall;


  /**
   * bind only finds this seek bar; its range and progress are left as the layout defines them.
   */
  @NonNull
  public final AppCompatSeekBar seekbarInstall;


  @NonNull
  public final AppCompatImageView stakan;


  /**
   * RadioGroup looked up last, after both radio buttons; binding does not link it to them.
   */
  @NonNull
  public final RadioGroup volumeGroupInstall;


  /**
   * Argument order matches bind's lookup order; several parameters share the AppCompatTextView
   * type, so a reordering on one side only would compile and silently swap labels.
   */
  private FragmentGenerationPlan2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton changeCapacityBtnInstall,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull AppCompatTextView plan2NormValue,
      @NonNull ConstraintLayout plan2TimesContainer,
      @NonNull AppCompatTextView planDetail,
      @NonNull AppCompatTextView planUnits,
      @NonNull AppCompatRadioButton rbFlInstall, @NonNull AppCompatRadioButton rbMlInstall,
      @NonNull AppCompatTextView recommendedInstall,
      @NonNull AppCompatSeekBar seekbarInstall, @NonNull AppCompatImageView stakan,
      @NonNull RadioGroup volumeGroupInstall) {
    this.rootView = rootView;
    this.changeCapacityBtnInstall = changeCapacityBtnInstall;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.plan2NormValue = plan2NormValue;
    this.plan2TimesContainer = plan2TimesContainer;
    this.planDetail = planDetail;
    this.planUnits = planUnits;
    this.rbFlInstall = rbFlInstall;
    this.rbMlInstall = rbMlInstall;
    this.recommendedInstall = recommendedInstall;
    this.seekbarInstall = seekbarInstall;
    this.stakan = stakan;
    this.volumeGroupInstall = volumeGroupInstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerationPlan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerationPlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_generation_plan2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentGenerationPlan2Binding.bind(root);
  }

  @NonNull
  public static FragmentGenerationPlan2Binding bind(@NonNull View view) {
    // First view checked, so if the layout lacks several of these views, this literal id is the
    // one reported.
    int id = 2131362012;
    AppCompatImageButton changeCapacityBtnInstall = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
    if (changeCapacityBtnInstall != null) {
      // Same literal as okBtn's id in the terms dialog and custom cup bindings; each lookup is
      // scoped to the view passed in, so the shared id does not clash.
      id = 2131362354;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (okBtn != null) {
        id = R.id.plan1;
        AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (plan1 != null) {
          id = 2131362386;
          AppCompatTextView plan2NormValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
          if (plan2NormValue != null) {
            // R.id constants and integer literals are mixed along this chain; the lookup and
            // getResourceName treat both kinds the same.
            id = R.id.plan2_times_container;
            ConstraintLayout plan2TimesContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (plan2TimesContainer != null) {
              id = 2131362388;
              AppCompatTextView planDetail = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
              if (planDetail != null) {
                id = 2131362389;
                AppCompatTextView planUnits = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (planUnits != null) {
                  // The two radio buttons are checked back to back, before the labels and seek bar
                  // that follow.
                  id = R.id.rb_fl_install;
                  AppCompatRadioButton rbFlInstall = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
                  if (rbFlInstall != null) {
                    id = R.id.rb_ml_install;
                    AppCompatRadioButton rbMlInstall = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
                    if (rbMlInstall != null) {
                      id = 2131362434;
                      AppCompatTextView recommendedInstall = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                      if (recommendedInstall != null) {
                        id = 2131362489;
                        AppCompatSeekBar seekbarInstall = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
                        if (seekbarInstall != null) {
                          id = R.id.stakan;
                          AppCompatImageView stakan = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                          if (stakan != null) {
                            id = 2131362697;
                            RadioGroup volumeGroupInstall = (RadioGroup) ViewBindings.findChildViewById(view, id);
                            if (volumeGroupInstall != null) {
                              // Reached only after all thirteen checks pass; the root cast
                              // requires a ConstraintLayout.
                              return new FragmentGenerationPlan2Binding((ConstraintLayout) view, changeCapacityBtnInstall,
                                  okBtn, plan1, plan2NormValue, plan2TimesContainer, planDetail, planUnits,
                                  rbFlInstall, rbMlInstall, recommendedInstall, seekbarInstall, stakan,
                                  volumeGroupInstall);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id is the value set just before the failed check; for example, if stakan is absent, id holds
    // R.id.stakan, and volumeGroupInstall is never looked up.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
