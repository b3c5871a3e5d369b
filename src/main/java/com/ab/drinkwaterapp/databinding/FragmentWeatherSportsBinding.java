/*
 * Holds typed references to the views of the fragment_weather_sports layout: the root
 * ConstraintLayout, a FrameLayout container, a button, two JPagerSlidingTabStrip strips and a text
 * label for each. The two inflate methods build the view tree and then pass it to bind. Callers
 * that already have an inflated view call bind directly. bind finds each child by id and creates
 * the instance through the private constructor, so every field is set once and never changes.
 * getRoot returns the top view of that tree.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import april.yun.JPagerSlidingTabStrip;

import com.ab.drinkwaterapp.R;

public final class FragmentWeatherSportsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton setupGenderActionBtn;

  @NonNull
  public final JPagerSlidingTabStrip tabsWeather;

  @NonNull
  public final AppCompatTextView tabsWeatherLabel;

  @NonNull
  public final JPagerSlidingTabStrip tabsWorkout;

  @NonNull
  public final AppCompatTextView tabsWorkoutLabel;

  private FragmentWeatherSportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatButton setupGenderActionBtn,
      @NonNull JPagerSlidingTabStrip tabsWeather, @NonNull AppCompatTextView tabsWeatherLabel,
      @NonNull JPagerSlidingTabStrip tabsWorkout, @NonNull AppCompatTextView tabsWorkoutLabel) {
    this.rootView = rootView;
    this.container = container;
    this.setupGenderActionBtn = setupGenderActionBtn;
    this.tabsWeather = tabsWeather;
    this.tabsWeatherLabel = tabsWeatherLabel;
    this.tabsWorkout = tabsWorkout;
    this.tabsWorkoutLabel = tabsWorkoutLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherSportsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, so parent only supplies layout params here, and
    // attaching happens through addView below. parent must be non-null when attachToParent is
    // true, or addView fails on null.
    View root = inflater.inflate(R.layout.fragment_weather_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherSportsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Ids are tried in the order of the fields, and the first missing one ends the search. For
    // example, if both tabsWeather and tabsWorkout are absent, id still holds R.id.tabsWeather at
    // the break, so only that one is named.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.setupGenderActionBtn;
      AppCompatButton setupGenderActionBtn = ViewBindings.findChildViewById(rootView, R.id.setupGenderActionBtn);
      if (setupGenderActionBtn == null) {
        break missingId;
      }

      id = R.id.tabsWeather;
      // findChildViewById infers its return type from this variable, so a view with this id but of
      // another class fails with ClassCastException instead of returning null.
      JPagerSlidingTabStrip tabsWeather = ViewBindings.findChildViewById(rootView, R.id.tabsWeather);
      if (tabsWeather == null) {
        break missingId;
      }

      id = R.id.tabsWeatherLabel;
      AppCompatTextView tabsWeatherLabel = ViewBindings.findChildViewById(rootView, R.id.tabsWeatherLabel);
      if (tabsWeatherLabel == null) {
        break missingId;
      }

      id = R.id.tabsWorkout;
      JPagerSlidingTabStrip tabsWorkout = ViewBindings.findChildViewById(rootView, R.id.tabsWorkout);
      if (tabsWorkout == null) {
        break missingId;
      }

      id = R.id.tabsWorkoutLabel;
      AppCompatTextView tabsWorkoutLabel = ViewBindings.findChildViewById(rootView, R.id.tabsWorkoutLabel);
      if (tabsWorkoutLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // throws ClassCastException here, after every child has been found.
      return new FragmentWeatherSportsBinding((ConstraintLayout) rootView, container,
          setupGenderActionBtn, tabsWeather, tabsWeatherLabel, tabsWorkout, tabsWorkoutLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
