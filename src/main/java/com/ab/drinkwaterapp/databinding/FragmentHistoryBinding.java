/*
 * Binds the history screen's ViewPager and JPagerSlidingTabStrip under a ConstraintLayout root.
 * inflate creates the layout and passes it to bind. bind looks up the pager first and then the
 * tabs, and fails with the first missing one's resource name. bind only collects the two
 * references and does not connect the tab strip to the pager.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import april.yun.JPagerSlidingTabStrip;

import com.ab.drinkwaterapp.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final ViewPager pager;


  /**
   * Type comes from the april.yun library; a different class under this id fails the cast in bind.
   */
  @NonNull
  public final JPagerSlidingTabStrip tabs;


  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull JPagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching via addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentHistoryBinding.bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    // Literal id for the pager, tried before the tabs, so a layout missing both reports the pager.
    int id = 2131362368;
    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
    if (pager != null) {
      id = 2131362601;
      JPagerSlidingTabStrip tabs = (JPagerSlidingTabStrip) ViewBindings.findChildViewById(view, id);
      if (tabs != null) {
        // Built only when both views were found; the root must be a ConstraintLayout.
        return new FragmentHistoryBinding((ConstraintLayout) view, pager, tabs);
      }
    }
    // id still holds the id of the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
