/*
 * Wires SubscriptionBonusFragment into the component tree. On attach, the host context is wrapped
 * once, the fragment component is built lazily under a lock, and a cast to
 * SubscriptionBonusFragment_GeneratedInjector, implemented by FragmentC, injects the fragment's
 * fields a single time. Afterwards, getContext and onGetLayoutInflater hand out the wrapped
 * context so nested views reach the component, and view models come from Hilt's factory with the
 * default as fallback.
 */
package com.ab.drinkwaterapp.screens.subscribe;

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

/**
 * Hilt base that wraps the fragment context and injects SubscriptionBonusFragment once on attach.
 */
public abstract class Hilt_SubscriptionBonusFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Filled on the first attach or the first getContext while a host exists, and never replaced
   * afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so that threads skipping the lock still see a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even though both attach overloads and repeat attaches call
   * inject().
   */
  private boolean injected = false;

  public Hilt_SubscriptionBonusFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock plus the inner null check ensure that only one manager is ever created, even when
      // threads race here.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only if the fragment was never attached; after detach, the earlier wrapper is
    // still handed out.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory answers for keys registered in ViewModelC and otherwise delegates to
    // the default factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionBonusFragment_GeneratedInjector) generatedComponent()).injectSubscriptionBonusFragment((SubscriptionBonusFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // With an activity host, AndroidX routes this super call into onAttach(Activity) below, where
    // injection actually happens; the inject() here then finds the flag set.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails here, because the kept wrapper and its
    // component still belong to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per inflation lets inflated views resolve to this fragment's
    // ViewWithFragmentC.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
