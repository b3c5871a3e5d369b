/*
 * Binds MainActivity's view fields to views found by id under a root view, and clears them again
 * in unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup throws if its view is missing, and the typed lookups also throw if the view is of the
 * wrong class. The stored target also marks whether the bindings are live: unbind nulls it first,
 * so a second unbind fails.
 */
package com.ab.drinkwaterapp;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.utils.view.IntroVideoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'navigation'", BottomNavigationView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", IntroVideoView.class);
    // bottomShadow is looked up as a plain View, so only its presence is required and no class is
    // checked.
    target.bottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'bottomShadow'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarText = null;
    target.navigation = null;
    target.videoView = null;
    target.bottomShadow = null;
  }
}
