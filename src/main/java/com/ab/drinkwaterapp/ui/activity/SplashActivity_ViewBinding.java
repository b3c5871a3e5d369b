/*
 * Binds the splash screen's IntroVideoView, with id video, to the activity's videoView field and
 * releases it on unbind. A second unbind throws, because the target is cleared the first time.
 */
package com.ab.drinkwaterapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.IntroVideoView;

public final class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view is not an
    // IntroVideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", IntroVideoView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
