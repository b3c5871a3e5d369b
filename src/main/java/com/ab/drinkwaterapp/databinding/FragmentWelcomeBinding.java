/*
 * Holds typed references to the views of the fragment_welcome layout: a ConstraintLayout root, a
 * text view, a PageIndicatorView, a button and a ViewPager. Both inflate methods lead into bind.
 * bind finds each child by id, builds the instance with final fields, and throws if any child is
 * missing.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.ab.drinkwaterapp.R;
import com.rd.PageIndicatorView;

public final class FragmentWelcomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeLang;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final AppCompatButton setupGenderActionBtn;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeLang, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull AppCompatButton setupGenderActionBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.changeLang = changeLang;
    this.pageIndicatorView = pageIndicatorView;
    this.setupGenderActionBtn = setupGenderActionBtn;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attaching is always refused here and done
    // by addView when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, from changeLang to viewPager. If pageIndicatorView and viewPager
    // are both missing, id holds R.id.pageIndicatorView at the break, and only that name goes into
    // the message.
    missingId: {
      id = R.id.changeLang;
      AppCompatTextView changeLang = ViewBindings.findChildViewById(rootView, R.id.changeLang);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, R.id.pageIndicatorView);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.setupGenderActionBtn;
      AppCompatButton setupGenderActionBtn = ViewBindings.findChildViewById(rootView, R.id.setupGenderActionBtn);
      if (setupGenderActionBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this id that is not a ViewPager throws ClassCastException at this assignment;
      // it is not treated as missing.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException only
      // after all four children were found.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, changeLang, pageIndicatorView,
          setupGenderActionBtn, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
