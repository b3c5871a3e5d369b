/*
 * Wires dependency injection into MainActivity through Hilt's ActivityComponentManager. The
 * constructor registers a context-available listener that calls inject, so the fields are filled
 * once the activity has a context rather than during construction. inject casts the lazily created
 * component to MainActivity_GeneratedInjector and fills the fields once. The default view-model
 * factory is also routed through Hilt.
 */
package com.ab.drinkwaterapp.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ab.drinkwaterapp.core.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a repeated context-available callback from injecting a second time.
     */
    private boolean injected = false;

    public Hilt_MainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so the listener is already in place when a
        // context-available dispatch happens.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, and the result becomes the
        // factory for this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before the call, so a throwing injection is not retried; the cast needs the
            // runtime class to be MainActivity or a subclass.
            this.injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    public final ActivityComponentManager componentManagerInstance() {
        // Double-checked locking: the volatile read avoids the lock once set, and the inner check
        // stops two threads from each creating a manager.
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
