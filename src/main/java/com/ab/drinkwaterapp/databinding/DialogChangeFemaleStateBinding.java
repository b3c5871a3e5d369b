/*
 * Binds the dialog_change_female_state layout: a CardView root with cancel and ok buttons, the
 * plan1 text view, and three radio buttons for the breastfeeding, normal and pregnant states.
 * inflate creates the views. bind finds each of the six children by id and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing view. Callers read
 * the buttons and radio buttons straight from the public fields.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChangeFemaleStateBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final RadioButton rbFemaleStateBreastfeeding;

  @NonNull
  public final RadioButton rbFemaleStateNormal;

  @NonNull
  public final RadioButton rbFemaleStatePregnant;

  /**
   * Parameters arrive in the same order in which bind finds the views.
   */
  private DialogChangeFemaleStateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView plan1, @NonNull RadioButton rbFemaleStateBreastfeeding,
      @NonNull RadioButton rbFemaleStateNormal, @NonNull RadioButton rbFemaleStatePregnant) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.rbFemaleStateBreastfeeding = rbFemaleStateBreastfeeding;
    this.rbFemaleStateNormal = rbFemaleStateNormal;
    this.rbFemaleStatePregnant = rbFemaleStatePregnant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeFemaleStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeFemaleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the card rather than the parent, which bind
    // requires. A true attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_female_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cancel, ok_btn, plan1, then the breastfeeding, normal and pregnant radio
   * buttons. With several views missing, the error names the earliest one in this sequence.
   */
  @NonNull
  public static DialogChangeFemaleStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.plan1;
      AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.plan1);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.rb_female_state_breastfeeding;
      RadioButton rbFemaleStateBreastfeeding = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_female_state_breastfeeding);
      if (rbFemaleStateBreastfeeding == null) {
        break missingId;
      }

      id = R.id.rb_female_state_normal;
      RadioButton rbFemaleStateNormal = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_female_state_normal);
      if (rbFemaleStateNormal == null) {
        break missingId;
      }

      id = R.id.rb_female_state_pregnant;
      RadioButton rbFemaleStatePregnant = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_female_state_pregnant);
      if (rbFemaleStatePregnant == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root class throws
      // ClassCastException here.
      return new DialogChangeFemaleStateBinding((CardView) rootView, cancel, okBtn, plan1,
          rbFemaleStateBreastfeeding, rbFemaleStateNormal, rbFemaleStatePregnant);
    }
    // For example, if only rb_female_state_pregnant is absent, the first five lookups pass, id
    // ends as that id, and the message names its resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
