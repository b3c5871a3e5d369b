/*
 * Holds typed references to the view_pulsing_button layout: a FrameLayout root with a
 * PulsingButtonBackground and a PulsingButtonTextView inside it. The root is also exposed as the
 * public pulsingButton field. The inflate methods build the tree and call bind. bind finds the two
 * children by id, takes pulsingButton from the root itself and fails with the name of the first
 * missing child.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.ui.pulsing_button.PulsingButtonBackground;
import com.ab.drinkwaterapp.ui.pulsing_button.PulsingButtonTextView;

public final class ViewPulsingButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PulsingButtonBackground pulsingBackground;

  /**
   * The same FrameLayout as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final FrameLayout pulsingButton;

  @NonNull
  public final PulsingButtonTextView pulsingText;

  private ViewPulsingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull PulsingButtonBackground pulsingBackground, @NonNull FrameLayout pulsingButton,
      @NonNull PulsingButtonTextView pulsingText) {
    this.rootView = rootView;
    this.pulsingBackground = pulsingBackground;
    this.pulsingButton = pulsingButton;
    this.pulsingText = pulsingText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPulsingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPulsingButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches the root when attachToParent is
    // true, and a null parent fails there.
    View root = inflater.inflate(R.layout.view_pulsing_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPulsingButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The layout ids are pulsing_background and pulsing_text, not the field names, so renaming a
      // field does not change which ids are looked up.
      id = R.id.pulsing_background;
      PulsingButtonBackground pulsingBackground = ViewBindings.findChildViewById(rootView, R.id.pulsing_background);
      if (pulsingBackground == null) {
        break missingId;
      }

      // Cast from the root, not looked up, because findChildViewById searches only the root's
      // children. A root that is not a FrameLayout throws ClassCastException here, before
      // pulsing_text is checked.
      FrameLayout pulsingButton = (FrameLayout) rootView;

      id = R.id.pulsing_text;
      // A view with this id whose class is not PulsingButtonTextView fails with ClassCastException
      // at this assignment, not with the missing-view error.
      PulsingButtonTextView pulsingText = ViewBindings.findChildViewById(rootView, R.id.pulsing_text);
      if (pulsingText == null) {
        break missingId;
      }

      // rootView and pulsingButton receive the same object.
      return new ViewPulsingButtonBinding((FrameLayout) rootView, pulsingBackground, pulsingButton,
          pulsingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
