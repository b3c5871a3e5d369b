/*
 * Base view model that observes its owner's lifecycle once it is added as an observer. Each open
 * hook is a no-op called on the matching event, so subclasses override only the events they need.
 */
package com.ab.drinkwaterapp.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

abstract class LifecycleViewModel : ViewModel(), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onOwnerCreated() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onOwnerResumed() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onOwnerStarted() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onOwnerPaused() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onOwnerStop() {
    }
}
