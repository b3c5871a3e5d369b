/*
 * Holds typed references to the history_row layout: a RelativeLayout root, an image view and two
 * text views. inflate creates the row and passes it to bind. bind looks up each child by id and
 * fails with the name of the first one it cannot find.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.ab.drinkwaterapp.R;

public final class HistoryRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView total;

  private HistoryRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView more,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView total) {
    this.rootView = rootView;
    this.more = more;
    this.time = time;
    this.total = total;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies layout params, and addView
    // attaches the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Checked in the order more, time, total. If time and total are both absent, id is R.id.time
    // at the break, so the message names only that one.
    missingId: {
      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, R.id.total);
      if (total == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; any other root type throws
      // ClassCastException after the three lookups succeed.
      return new HistoryRowBinding((RelativeLayout) rootView, more, time, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
