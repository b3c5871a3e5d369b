/*
 * Lets Hilt inject a GenderSetupFragment. On attach it wraps the fragment's context, then injects
 * fields through the component obtained from a lazily created FragmentComponentManager. getContext
 * and onGetLayoutInflater hand out context wrappers tied to this fragment, and the default
 * view-model factory is replaced with Hilt's. The injected flag makes repeated attach calls inject
 * only the first time.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ab.drinkwaterapp.core.BaseFragment;
import com.ab.drinkwaterapp.core.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GenderSetupFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Marked volatile so the double-checked creation in lazyComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_GenderSetupFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public FragmentComponentManager componentManager(
      ) {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager(
      ) {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent(
      ) {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach. Once a wrapper exists it keeps being returned, even
    // after super.getContext() goes null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before injecting, so a re-entrant call during injection does nothing.
    if (!injected) {
      injected = true;
      ((GenderSetupFragment_GeneratedInjector) generatedComponent()).injectGenderSetupFragment(((GenderSetupFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so that views it creates get a context tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails when a wrapper already exists for a different activity than the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
