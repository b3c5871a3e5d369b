/*
 * Binds the welcome screen's ViewPager, page indicator, register button and language label to
 * WelcomeActivityNew fields, and nulls them all in a single-use unbind.
 */
package com.ab.drinkwaterapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;
import com.rd.PageIndicatorView;

public final class WelcomeActivityNew_ViewBinding implements Unbinder {
  private WelcomeActivityNew target;

  public WelcomeActivityNew_ViewBinding(WelcomeActivityNew target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivityNew_ViewBinding(WelcomeActivityNew target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'indicator'", PageIndicatorView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    // setLang is read from the view with id change_lang. A missing id or a view that is not a
    // TextView throws here.
    target.setLang = Utils.findRequiredViewAsType(source, R.id.change_lang, "field 'setLang'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the target cannot be bound again through this object, and a repeat unbind
    // throws.
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.register = null;
    target.setLang = null;
  }
}
