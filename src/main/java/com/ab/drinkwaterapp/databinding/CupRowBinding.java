/*
 * Binds the cup_row layout: a RelativeLayout row holding a cup type image, a divider, fav and
 * select radio buttons, a nested select_view container and a total text view. inflate creates the
 * row from the layout. bind resolves all six children by id and throws if any is missing, so a
 * returned binding has every field set.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class CupRowBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cupType;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatRadioButton fav;

  @NonNull
  public final AppCompatRadioButton select;

  @NonNull
  public final RelativeLayout selectView;

  @NonNull
  public final AppCompatTextView total;

  private CupRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView cupType,
      @NonNull View divider, @NonNull AppCompatRadioButton fav, @NonNull AppCompatRadioButton select,
      @NonNull RelativeLayout selectView, @NonNull AppCompatTextView total) {
    this.rootView = rootView;
    this.cupType = cupType;
    this.divider = divider;
    this.fav = fav;
    this.select = select;
    this.selectView = selectView;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is used, so the row is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with false because passing true would return the parent rather than
    // the row, and bind needs the row itself. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cup_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cup_type, divider, fav, select, select_view, then total, and the first
   * absent view is reported. The root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static CupRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cup_type;
      AppCompatImageView cupType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cup_type);
      if (cupType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatRadioButton fav = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.fav);
      if (fav == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatRadioButton select = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.select);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_view;
      RelativeLayout selectView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.select_view);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.total);
      if (total == null) {
        break missingId;
      }

      return new CupRowBinding((RelativeLayout) rootView, cupType, divider, fav, select, selectView,
          total);
    }
    // For example, if fav is missing, id still holds R.id.fav when the block is left, so the
    // exception names the resource entry fav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
