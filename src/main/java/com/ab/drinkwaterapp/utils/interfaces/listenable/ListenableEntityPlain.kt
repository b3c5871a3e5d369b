/*
 * Adapts ListenableEntity to listeners that take no argument, and notifyListeners calls
 * onDataChanged on each registered one. The two-argument add can call the new listener once before
 * it is registered.
 */
package com.ab.drinkwaterapp.utils.interfaces.listenable

import com.ab.drinkwaterapp.utils.ListenableEntity
import com.ab.drinkwaterapp.utils.interfaces.Callback

abstract class ListenableEntityPlain : ListenableEntity<ListenableEntity.OnDataChangedListener>() {
    fun addOnDataChangedListener(listener: ListenableEntity.OnDataChangedListener, notify: Boolean) {
        // This runs before the listener is registered, so the first call reaches only the new
        // listener and none of the existing ones.
        if (notify) {
            listener.onDataChanged()
        }

        super.addOnDataChangedListener(listener)
    }

    protected fun notifyListeners() {
        onListeners(object : Callback<ListenableEntity.OnDataChangedListener> {
            override fun action(listener: ListenableEntity.OnDataChangedListener) {
                listener.onDataChanged()
            }
        })
    }
}
