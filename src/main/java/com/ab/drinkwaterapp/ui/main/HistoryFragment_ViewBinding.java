/*
 * Looks up HistoryFragment's tab strip and ViewPager by id under the root and assigns them to the
 * target when constructed. unbind clears both fields and throws if it is called again.
 */
package com.ab.drinkwaterapp.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import april.yun.JPagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;

public final class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", JPagerSlidingTabStrip.class);
    // Both lookups throw if the view is missing or has another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
