/*
 * Binds the terms dialog layout, whose root is a CardView, to typed fields for its OK button and
 * two text views. inflate builds the view tree and passes it to bind. bind looks up the three
 * children in order and fails with a NullPointerException naming the first one it cannot find.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogTermsBinding implements ViewBinding {
  /**
   * Type is CardView here, unlike the ConstraintLayout roots of the other bindings; bind casts to
   * it.
   */
  @NonNull
  private final CardView rootView;


  @NonNull
  public final AppCompatButton okBtn;


  @NonNull
  public final AppCompatTextView plan1;


  @NonNull
  public final AppCompatTextView text;


  private DialogTermsBinding(@NonNull CardView rootView, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView plan1, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens through
    // addView only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogTermsBinding.bind(root);
  }

  @NonNull
  public static DialogTermsBinding bind(@NonNull View view) {
    // okBtn's literal id is checked first, so a missing button is the one reported even if the
    // text views are also absent.
    int id = 2131362354;
    AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
    if (okBtn != null) {
      id = R.id.plan1;
      AppCompatTextView plan1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (plan1 != null) {
        id = R.id.text;
        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (text != null) {
          // The cast succeeds only if the passed view is a CardView.
          return new DialogTermsBinding((CardView) view, okBtn, plan1, text);
        }
      }
    }
    // id is the one whose lookup just failed; getResourceName turns it into a readable resource
    // name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
