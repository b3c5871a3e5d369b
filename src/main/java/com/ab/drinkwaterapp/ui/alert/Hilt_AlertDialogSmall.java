/*
 * Injects AlertDialogSmall from the activity component when its context becomes available. The
 * component manager is made lazily on first request, and ViewModels use Hilt's factory over the
 * default one.
 */
package com.ab.drinkwaterapp.ui.alert;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ab.drinkwaterapp.core.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for AlertDialogSmall that injects it through Hilt once a context is available.
 */
public abstract class Hilt_AlertDialogSmall extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AlertDialogSmall() {
    // The listener is added in the constructor so that inject() runs when the activity's context
    // becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, under the lock,
    // stops a duplicate.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Unlike the receiver, this class sets the flag before injecting, so a failed attempt is not
      // retried.
      injected = true;
      ((AlertDialogSmall_GeneratedInjector) generatedComponent()).injectAlertDialogSmall((AlertDialogSmall) this);
    }
  }
}
