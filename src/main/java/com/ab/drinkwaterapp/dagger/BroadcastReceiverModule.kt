/*
 * Declares a singleton-scoped AlertDialogReceiver binding that returns the receiver instance
 * passed in as its dependency.
 */
package com.ab.drinkwaterapp.dagger

import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BroadcastReceiverModule {
    @Provides
    @Singleton
    fun providesReceiver(alarmReceiver: AlertDialogReceiver): AlertDialogReceiver {
        return alarmReceiver
    }
}
