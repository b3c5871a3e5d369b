/*
 * Binds the splash layout, which needs just one child, an IntroVideoView, under a root
 * ConstraintLayout. The inflate overloads create the tree and defer to bind, which throws if that
 * video view is missing.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.IntroVideoView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IntroVideoView video;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull IntroVideoView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup uses the same labeled-block pattern: a break skips the return and falls
    // through to the error.
    missingId: {
      id = R.id.video;
      IntroVideoView video = (IntroVideoView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, video);
    }
    // Converts the missing id into its full resource name so the exception message says which view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
