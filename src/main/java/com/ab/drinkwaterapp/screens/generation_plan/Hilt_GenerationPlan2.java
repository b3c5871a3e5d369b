/*
 * Base class that connects the GenerationPlan2 fragment to a Hilt fragment component. On attach,
 * it wraps the host context once and checks that any later attach comes from the same activity. It
 * then injects fields once through the component, which comes from a FragmentComponentManager
 * built on first use. getContext and the layout inflater both return the wrapped context. The
 * default view-model factory goes through Hilt so that injected view models can be built.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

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

public abstract class Hilt_GenerationPlan2<VM extends BaseViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call and then kept, so every later caller gets the
   * same wrapper object.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked initialisation in lazyComponentManager shows other threads a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag means the fields are set only on the first
   * call.
   */
  private boolean injected = false;

  public Hilt_GenerationPlan2(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public FragmentComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    // The null check makes repeated calls keep the first wrapper instead of wrapping the context
    // again.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A non-null wrapper means an earlier attach happened. Attaching to a different activity
    // throws IllegalStateException here, because the kept wrapper and the injected fields would
    // still refer to the old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Runs after the wrapper is set up; because of the injected flag, only the first attach
    // actually injects.
    inject();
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
    // Inflated views get a context tied to this fragment rather than the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the unlocked read handles the common case, and the second check
    // inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a re-entrant call does nothing, and a failed
      // injection is not retried. The cast to GenerationPlan2 requires the concrete fragment to be
      // that class; any other subclass throws ClassCastException.
      injected = true;
      ((GenerationPlan2_GeneratedInjector) generatedComponent()).injectGenerationPlan2((GenerationPlan2) this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach. Once the wrapper exists, it is returned even
    // after super.getContext becomes null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models resolve through Hilt; the superclass factory is passed in as the fallback
    // for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
