/*
 * Looks up the WaveLoadingView with id waveLoadingView under the given root view and stores it on
 * the target when constructed. unbind clears the field again.
 */
package com.ab.drinkwaterapp.ui.gidration_plan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.drinkwaterapp.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class GenerationPlan1_ViewBinding implements Unbinder {
  private GenerationPlan1 target;

  public GenerationPlan1_ViewBinding(GenerationPlan1 target, View source) {
    this.target = target;

    // The library throws here if the id is missing or the view has another type; the quoted name
    // is used in that message.
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
  }

  @Override
  public void unbind() {
    GenerationPlan1 target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveLoadingView = null;
  }
}
