/*
 * Gives typed access to the views of the fragment_switch_cup layout. inflate creates the view
 * tree, and bind resolves four required views by id, throwing a NullPointerException naming the
 * first missing one, so a returned binding has no null fields.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSwitchCupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton customBtn;

  /**
   * Held as a plain View, so this lookup cannot fail on the view's class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares the id R.id.subscribe_subtitle with both subscription bindings; the lookup searches
   * only this layout's root.
   */
  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  private FragmentSwitchCupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton customBtn, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subscribeSubtitle) {
    this.rootView = rootView;
    this.customBtn = customBtn;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.subscribeSubtitle = subscribeSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is attached before bind runs, so a
   * missing-view failure still leaves it added.
   */
  @NonNull
  public static FragmentSwitchCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_switch_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order sets the error. Example: if divider and recycler_view are both absent, custom_btn
   * resolves, divider fails first, and the message names divider.
   */
  @NonNull
  public static FragmentSwitchCupBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.custom_btn;
      AppCompatButton customBtn = ViewBindings.findChildViewById(rootView, id);
      if (customBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscribe_subtitle;
      AppCompatTextView subscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new FragmentSwitchCupBinding((ConstraintLayout) rootView, customBtn, divider,
          recyclerView, subscribeSubtitle);
    }
    // Turns the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
