/*
 * Gives typed access to the custom cup screen's views: a cup image, an editable capacity field, an
 * OK button and two text labels. inflate creates the layout and delegates to bind. bind resolves
 * each child by id in a fixed order and requires a ConstraintLayout root. If a lookup returns
 * null, binding stops and the thrown exception names that view's resource.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomCupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final AppCompatImageView cup;


  @NonNull
  public final AppCompatEditText customCupCapacity;


  @NonNull
  public final AppCompatButton okBtn;


  @NonNull
  public final AppCompatTextView subscribeSubtitle;


  @NonNull
  public final AppCompatTextView unit;


  /**
   * Parameters follow bind's lookup order; two arguments share the AppCompatTextView type, so
   * swapping them would still compile but mix up the labels.
   */
  private FragmentCustomCupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cup,
      @NonNull AppCompatEditText customCupCapacity,
      @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView subscribeSubtitle, @NonNull AppCompatTextView unit) {
    this.rootView = rootView;
    this.cup = cup;
    this.customCupCapacity = customCupCapacity;
    this.okBtn = okBtn;
    this.subscribeSubtitle = subscribeSubtitle;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_custom_cup, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCustomCupBinding.bind(root);
  }

  @NonNull
  public static FragmentCustomCupBinding bind(@NonNull View view) {
    // The first lookup; each later step first reassigns id so a failure can be reported by its id.
    int id = R.id.cup;
    AppCompatImageView cup = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
    if (cup != null) {
      // From here on, ids are integer literals; they are used for lookup and for the error message
      // exactly like R.id constants.
      id = 2131362050;
      AppCompatEditText customCupCapacity = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
      if (customCupCapacity != null) {
        id = 2131362354;
        AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (okBtn != null) {
          id = 2131362575;
          AppCompatTextView subscribeSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
          if (subscribeSubtitle != null) {
            id = 2131362671;
            AppCompatTextView unit = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (unit != null) {
              // Runs only when all five views were found; the root must be a ConstraintLayout for
              // the cast.
              return new FragmentCustomCupBinding((ConstraintLayout) view, cup, customCupCapacity, okBtn,
                  subscribeSubtitle, unit);
            }
          }
        }
      }
    }
    // id holds the first id whose lookup failed; for example, if cup is found but the capacity
    // field is not, the message names the capacity field's literal id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
