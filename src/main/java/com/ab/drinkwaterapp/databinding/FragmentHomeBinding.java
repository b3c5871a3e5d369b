/*
 * Keeps one reference to each required view of the fragment_home layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * hierarchy inflated elsewhere. bind resolves all seven children once and builds the instance only
 * when every lookup succeeds; otherwise it throws, naming the first missing ID. getRoot returns
 * the top-level ConstraintLayout.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.YPWaveView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
  /**
   * Private, so the root is reached only through getRoot; its declared type is what bind casts the
   * given view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView capacityValue;

  @NonNull
  public final AppCompatImageButton changeBtn;

  @NonNull
  public final RelativeLayout drinkBtn;

  @NonNull
  public final YPWaveView homeProgressCircle;

  @NonNull
  public final AppCompatTextView homeProgressText;

  @NonNull
  public final AppCompatImageView imgCup;

  @NonNull
  public final AppCompatImageButton instaBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView capacityValue,
      @NonNull AppCompatImageButton changeBtn, @NonNull RelativeLayout drinkBtn,
      @NonNull YPWaveView homeProgressCircle, @NonNull AppCompatTextView homeProgressText,
      @NonNull AppCompatImageView imgCup, @NonNull AppCompatImageButton instaBtn) {
    this.rootView = rootView;
    this.capacityValue = capacityValue;
    this.changeBtn = changeBtn;
    this.drinkBtn = drinkBtn;
    this.homeProgressCircle = homeProgressCircle;
    this.homeProgressText = homeProgressText;
    this.imgCup = imgCup;
    this.instaBtn = instaBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because an attaching inflate returns the parent
   * rather than the layout root. The root is added by hand instead, which requires a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view found under each ID is cast to its field's type, and rootView itself to
   * ConstraintLayout, so a type mismatch throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Success returns from inside this block, so the code after it runs only after a break, with
    // id holding the failed lookup's ID. If changeBtn and imgCup were both absent, changeBtn is
    // reported because it is checked first.
    missingId: {
      id = R.id.capacity_value;
      TextView capacityValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityValue == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      AppCompatImageButton changeBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.drink_btn;
      RelativeLayout drinkBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (drinkBtn == null) {
        break missingId;
      }

      id = R.id.home_progress_circle;
      YPWaveView homeProgressCircle = (YPWaveView) ViewBindings.findChildViewById(rootView, id);
      if (homeProgressCircle == null) {
        break missingId;
      }

      id = R.id.home_progress_text;
      AppCompatTextView homeProgressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeProgressText == null) {
        break missingId;
      }

      id = R.id.img_cup;
      AppCompatImageView imgCup = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCup == null) {
        break missingId;
      }

      id = R.id.instaBtn;
      AppCompatImageButton instaBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (instaBtn == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, capacityValue, changeBtn,
          drinkBtn, homeProgressCircle, homeProgressText, imgCup, instaBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
