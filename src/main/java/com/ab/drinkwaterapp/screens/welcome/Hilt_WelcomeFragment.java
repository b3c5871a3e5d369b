/*
 * Wires dependency injection into the welcome fragment through Hilt's FragmentComponentManager. On
 * attach it wraps the host context in a component-aware ContextWrapper and then has the lazily
 * created component fill the concrete WelcomeFragment's fields. getContext, the layout inflater
 * and the default view-model factory then hand out that wrapped context or Hilt's factory instead
 * of the plain ones. The wrapper and the injected flag are per-instance state that make setup and
 * injection run once even when attach paths repeat.
 */
package com.ab.drinkwaterapp.screens.welcome;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WelcomeFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
    /**
     * Built on the first attach or getContext call and reused afterwards; onAttach(Activity)
     * checks a newly attaching activity against it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in componentManagerInstance publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, because more than one attach path can reach it.
     */
    private boolean injected = false;

    public Hilt_WelcomeFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        // An existing wrapper is never replaced, so the first base context seen is the one kept.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // when the same instance attaches to a recreated activity; a first attach, with no wrapper
        // yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Once the wrapper exists it is returned even if the base context is null again, for example
     * after detach.
     */
    @Override
    public Context getContext() {
        // Before the first attach both are null, so callers get null rather than a wrapper around
        // a null base.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories, and the result becomes the
        // factory this fragment's view models are created from.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Casts the component to WelcomeFragment_GeneratedInjector and this to WelcomeFragment, so the
     * runtime class must be WelcomeFragment or a subclass, or a ClassCastException follows.
     */
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so if the cast or injection throws, a later call
            // does not retry.
            this.injected = true;
            ((WelcomeFragment_GeneratedInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the setup in case only this overload runs; the null check and the injected flag
        // make a repeat a no-op.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a context tied to this fragment's
        // component rather than the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManagerInstance() {
        // The unsynchronized read skips the lock once the manager is set; the second check inside
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
