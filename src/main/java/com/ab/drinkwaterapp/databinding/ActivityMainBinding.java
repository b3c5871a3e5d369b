/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind looks up the eight required child views by id, failing fast if any is absent.
 * The result holds the root ConstraintLayout and direct references to the app bar, banner ad,
 * bottom navigation, shadow view, fragment container, toolbar, its text view and the intro video
 * view, so callers need no further lookups.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.IntroVideoView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AdView bottomAdBanner;

  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final FragmentContainerView navFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarText;

  @NonNull
  public final IntroVideoView video;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a constructed binding
   * is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AdView bottomAdBanner, @NonNull BottomNavigationView bottomMenu,
      @NonNull View bottomShadow, @NonNull FragmentContainerView navFragment,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarText,
      @NonNull IntroVideoView video) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomAdBanner = bottomAdBanner;
    this.bottomMenu = bottomMenu;
    this.bottomShadow = bottomShadow;
    this.navFragment = navFragment;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent straight to inflate would make it return the parent instead of the
    // root, so attaching is done by hand below. The parent still lets the root's layout params be
    // generated for it, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, and only the first missing one is reported. A view of the
   * wrong class fails with ClassCastException instead, as does a root that is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_ad_banner;
      AdView bottomAdBanner = (AdView) ViewBindings.findChildViewById(rootView, R.id.bottom_ad_banner);
      if (bottomAdBanner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      BottomNavigationView bottomMenu = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottom_menu);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, R.id.bottom_shadow);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.nav_fragment;
      FragmentContainerView navFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_fragment);
      if (navFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      AppCompatTextView toolbarText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_text);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.video;
      IntroVideoView video = (IntroVideoView) ViewBindings.findChildViewById(rootView, R.id.video);
      if (video == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, appbar, bottomAdBanner,
          bottomMenu, bottomShadow, navFragment, toolbar, toolbarText, video);
    }
    // This point is reached only through a break, with id holding the failed lookup. If only
    // toolbar_text is absent, the message ends with its full resource name, ending in
    // id/toolbar_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
