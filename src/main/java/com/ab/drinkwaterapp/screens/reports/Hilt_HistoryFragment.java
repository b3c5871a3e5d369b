package com.ab.drinkwaterapp.screens.reports;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.m0_2;

import com.ab.drinkwaterapp.core.BaseFragment;
import com.ab.drinkwaterapp.core.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Wires the fragment into its Hilt component. Injection happens once, on first attach, and the
 * context and inflater handed out are wrapped for the component.
 */
public abstract class Hilt_HistoryFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements v9.b_2 {
    private ContextWrapper componentContext;
    /**
     * volatile is required by the double-checked lock in componentManager(), so no thread sees a
     * partly built manager.
     */
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_HistoryFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        // Created once. The wrapper keeps the first base context, which is why a later attach to
        // another activity is checked.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override // v9.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // v9.b_2
    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // sameActivity is false only when a wrapper already exists and belongs to a different
        // activity. That value goes to n_2.f with the message.
        if (contextWrapper != null && f_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        n_2.f(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public Context getContext() {
        // Returns null before the first attach. After the wrapper exists, it is returned even if
        // the base context is gone.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // The flag is set before the injector runs, so repeated onAttach calls through either
        // overload inject only once.
        if (!this.injected) {
            this.injected = true;
            ((HistoryFragment_GeneratedInjector) generatedComponent()).injectHistoryFragment((HistoryFragment) this);
        }
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the fragment's component wrapper as their context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public m0_2.b_2 getDefaultViewModelProviderFactory() {
        return t9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
