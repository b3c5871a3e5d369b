/*
 * Binds the dialog_change_gender layout: a CardView with cancel and ok buttons, the plan1 text
 * view, and radio buttons for female and male. inflate builds the tree and bind resolves the five
 * children by id. A returned binding has every field non-null, and a missing view ends in an error
 * that names it.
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

public final class DialogChangeGenderBinding implements ViewBinding {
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
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  private DialogChangeGenderBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card rather than the parent. Attaching is done separately
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_change_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cancel, ok_btn, plan1, rb_female, then rb_male. Views of the wrong class
   * fail at their cast rather than through the missing-view path.
   */
  @NonNull
  public static DialogChangeGenderBinding bind(@NonNull View rootView) {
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

      id = R.id.rb_female;
      RadioButton rbFemale = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_female);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_male);
      if (rbMale == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a CardView fails at this
      // cast.
      return new DialogChangeGenderBinding((CardView) rootView, cancel, okBtn, plan1, rbFemale,
          rbMale);
    }
    // If rb_male is the only view absent, the four earlier lookups succeed, id ends as
    // R.id.rb_male, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
