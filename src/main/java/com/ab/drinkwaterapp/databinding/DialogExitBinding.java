/*
 * Binds the exit dialog to its message text and its two choice views. Its root is a
 * ConstraintLayout, not a CardView like the other dialogs here. inflate loads the layout and
 * passes the root to bind, which fetches the three children in order and throws if one is missing.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogExitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * exitNoBtn and exitYesBtn are plain TextViews despite their names. Like any View, they accept
   * click listeners.
   */
  @NonNull
  public final TextView exitNoBtn;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView exitYesBtn;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exitNoBtn,
      @NonNull TextView exitText, @NonNull TextView exitYesBtn) {
    this.rootView = rootView;
    this.exitNoBtn = exitNoBtn;
    this.exitText = exitText;
    this.exitYesBtn = exitYesBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attaching is left to addView so bind receives the
    // ConstraintLayout itself.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exit_no_btn;
      TextView exitNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitNoBtn == null) {
        break missingId;
      }

      id = R.id.exit_text;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.exit_yes_btn;
      TextView exitYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitYesBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogExitBinding((ConstraintLayout) rootView, exitNoBtn, exitText, exitYesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
