/*
 * Binds SwitchCupFragment's title text, custom button and list to views found by id in source, and
 * unbind nulls them again. A second unbind throws.
 */
package com.ab.drinkwaterapp.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;

public final class SwitchCupFragment_ViewBinding implements Unbinder {
  private SwitchCupFragment target;

  public SwitchCupFragment_ViewBinding(SwitchCupFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customBtn = Utils.findRequiredViewAsType(source, R.id.custom_btn, "field 'customBtn'", Button.class);
    // The list's id comes from androidx.preference.ktx.R rather than the app's R, so the layout
    // must give its RecyclerView that library's recycler_view id.
    target.recyclerView = Utils.findRequiredViewAsType(source, androidx.preference.ktx.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchCupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.customBtn = null;
    target.recyclerView = null;
  }
}
