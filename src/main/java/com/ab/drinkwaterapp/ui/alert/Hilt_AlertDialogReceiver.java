/*
 * Injects AlertDialogReceiver on each onReceive until the first injection succeeds. It uses the
 * component reached through the receiving context.
 */
package com.ab.drinkwaterapp.ui.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AlertDialogReceiver: injects it from the application's component on the first onReceive.
 */
public abstract class Hilt_AlertDialogReceiver extends BroadcastReceiver {
  /**
   * volatile, so the unlocked first check sees a write made under the lock by another thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AlertDialogReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAlertDialogReceiver(UnsafeCasts.<AlertDialogReceiver>unsafeCast(this));
          // Set only after injection returns, so if the injection throws, the next broadcast tries
          // again.
          injected = true;
        }
      }
    }
  }
}
