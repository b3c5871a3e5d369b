/*
 * Binds the edit-drink dialog's children under a CardView root: two buttons, two text views, a
 * RadioGroup and four radio buttons. inflate loads the layout and defers to bind. bind resolves
 * all nine children in order and builds the binding only if none is missing; otherwise it throws
 * with the first missing id's name. capacityGroup and the four radio buttons are each looked up
 * from the root, so bind does not check that the buttons sit inside the group.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEditDrinkBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final RadioGroup capacityGroup;

  @NonNull
  public final AppCompatTextView intakeValue;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rb4;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private DialogEditDrinkBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
      @NonNull RadioGroup capacityGroup, @NonNull AppCompatTextView intakeValue,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull AppCompatRadioButton rb1, @NonNull AppCompatRadioButton rb2,
      @NonNull AppCompatRadioButton rb3, @NonNull AppCompatRadioButton rb4) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.capacityGroup = capacityGroup;
    this.intakeValue = intakeValue;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. When attachToParent is true, the
    // root is added to parent afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDrinkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if rb_3 is absent, the block breaks with id equal
    // to R.id.rb_3, and rb_4 is never searched.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.capacity_group;
      RadioGroup capacityGroup = ViewBindings.findChildViewById(rootView, id);
      if (capacityGroup == null) {
        break missingId;
      }

      id = R.id.intake_value;
      AppCompatTextView intakeValue = ViewBindings.findChildViewById(rootView, id);
      if (intakeValue == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.plan1;
      AppCompatTextView plan1 = ViewBindings.findChildViewById(rootView, id);
      if (plan1 == null) {
        break missingId;
      }

      // Each radio button is resolved separately from the root, not through capacityGroup.
      id = R.id.rb_1;
      AppCompatRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      AppCompatRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      AppCompatRadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      AppCompatRadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      return new DialogEditDrinkBinding((CardView) rootView, cancel, capacityGroup, intakeValue,
          okBtn, plan1, rb1, rb2, rb3, rb4);
    }
    // The message uses the resource name rather than the raw number so the missing view can be
    // matched against the layout's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
