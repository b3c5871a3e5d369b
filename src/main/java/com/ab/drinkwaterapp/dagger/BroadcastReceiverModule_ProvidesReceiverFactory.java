/*
 * Supplies an AlertDialogReceiver by drawing one from another provider and passing it through
 * BroadcastReceiverModule.providesReceiver. If that method returns null, a NullPointerException is
 * thrown. Each get() repeats both steps, so nothing is cached here.
 */
package com.ab.drinkwaterapp.dagger;

import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastReceiverModule_ProvidesReceiverFactory implements Factory<AlertDialogReceiver> {
  private final BroadcastReceiverModule module;

  /**
   * Source of the receiver handed to the module; the module method decides which receiver is
   * finally returned.
   */
  private final Provider<AlertDialogReceiver> alarmReceiverProvider;

  public BroadcastReceiverModule_ProvidesReceiverFactory(BroadcastReceiverModule module,
      Provider<AlertDialogReceiver> alarmReceiverProvider) {
    this.module = module;
    this.alarmReceiverProvider = alarmReceiverProvider;
  }

  @Override
  public AlertDialogReceiver get() {
    return providesReceiver(module, alarmReceiverProvider.get());
  }

  public static BroadcastReceiverModule_ProvidesReceiverFactory create(
      BroadcastReceiverModule module, Provider<AlertDialogReceiver> alarmReceiverProvider) {
    return new BroadcastReceiverModule_ProvidesReceiverFactory(module, alarmReceiverProvider);
  }

  /**
   * Callers that already hold a receiver can use this static form and skip the provider.
   */
  public static AlertDialogReceiver providesReceiver(BroadcastReceiverModule instance,
      AlertDialogReceiver alarmReceiver) {
    return Preconditions.checkNotNull(instance.providesReceiver(alarmReceiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
