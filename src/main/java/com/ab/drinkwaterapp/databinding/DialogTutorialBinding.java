/*
 * Wraps the tutorial dialog layout, whose only bound view is the LinearLayout root. bind does no
 * child lookup by id: it only checks for null and casts. So unlike the id-based bindings, it never
 * reports a missing child view.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import java.util.Objects;

public final class DialogTutorialBinding implements ViewBinding {
  /**
   * Same object as tutorialView once bind has run.
   */
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final LinearLayout tutorialView;


  private DialogTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tutorialView) {
    this.rootView = rootView;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogTutorialBinding.bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; a non-null view that is not a LinearLayout
    // fails at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    // The root layout is also the tutorial view itself
    LinearLayout tutorialView = (LinearLayout) rootView;
    // Both fields receive the same object, so getRoot() and tutorialView always refer to one view.
    return new DialogTutorialBinding(tutorialView, tutorialView);
  }
}
