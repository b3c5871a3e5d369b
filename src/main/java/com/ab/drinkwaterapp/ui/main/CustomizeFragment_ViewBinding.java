/*
 * Looks up the title and unit text views, an EditText and an OK button of CustomizeFragment by id
 * under the given root. It assigns them to the target at construction, and unbind clears all four
 * fields.
 */
package com.ab.drinkwaterapp.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;

public final class CustomizeFragment_ViewBinding implements Unbinder {
  private CustomizeFragment target;

  public CustomizeFragment_ViewBinding(CustomizeFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    // edt is cast to EditText, so a plain TextView with this id would make the lookup throw.
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CustomizeFragment target = this.target;
    // Only the first unbind clears the fields; any later call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.unit = null;
    target.edt = null;
    target.okBtn = null;
  }
}
