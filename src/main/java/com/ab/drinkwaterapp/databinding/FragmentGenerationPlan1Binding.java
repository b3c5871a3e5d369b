/*
 * Binds the first plan-generation screen: a gender image, a text label and a WaveLoadingView from
 * an external library. Creation flows from inflate to bind. bind finds the three children in order
 * and only then calls the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import me.itangqi.waveloadingview.WaveLoadingView;

import androidx.viewbinding.ViewBindings;

public final class FragmentGenerationPlan1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final AppCompatImageView genderImage;


  /**
   * Third-party view type; the cast in bind fails with a ClassCastException if the layout declares
   * a different class under this id.
   */
  @NonNull
  public final WaveLoadingView waveLoadingView;


  @NonNull
  public final AppCompatTextView yourGender;


  private FragmentGenerationPlan1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView genderImage,
      @NonNull WaveLoadingView waveLoadingView,
      @NonNull AppCompatTextView yourGender) {
    this.rootView = rootView;
    this.genderImage = genderImage;
    this.waveLoadingView = waveLoadingView;
    this.yourGender = yourGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerationPlan1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerationPlan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout root; attaching, if asked, is done
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generation_plan1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentGenerationPlan1Binding.bind(root);
  }

  @NonNull
  public static FragmentGenerationPlan1Binding bind(@NonNull View view) {
    // Lookups go image, wave view, then label, and stop at the first null.
    int id = R.id.gender_image;
    AppCompatImageView genderImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
    if (genderImage != null) {
      // Literal id looked up after the image; if this lookup fails, the message names this id, not
      // the image's.
      id = 2131362701;
      WaveLoadingView waveLoadingView = (WaveLoadingView) ViewBindings.findChildViewById(view, id);
      if (waveLoadingView != null) {
        id = R.id.your_gender;
        AppCompatTextView yourGender = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (yourGender != null) {
          // Reached only when all three views exist; the root view must be a ConstraintLayout.
          return new FragmentGenerationPlan1Binding((ConstraintLayout) view, genderImage, waveLoadingView,
              yourGender);
        }
      }
    }
    // id holds the last id tried, which is the one that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
