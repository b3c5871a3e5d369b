/*
 * Keeps a list of listeners of one Listener subtype and lets subclasses run a Callback on each of
 * them in the order they were added; the subclasses pick which listener interface is used.
 */
package com.ab.drinkwaterapp.utils

import com.ab.drinkwaterapp.utils.interfaces.Callback

import java.util.ArrayList

abstract class ListenableEntity<T : ListenableEntity.Listener>() {
    private val mListeners: ArrayList<T> = ArrayList<T>()

    /**
     * An ArrayList allows duplicates, so a listener added twice is called twice, and one remove
     * call drops only one of the copies.
     */
    fun addOnDataChangedListener(listener: T) {
        mListeners.add(listener)
    }

    fun removeOnDataChangedListener(listener: T) {
        mListeners.remove(listener)
    }

    protected fun onListeners(callback: Callback<T>) {
        for (listener in mListeners) {
            callback.action(listener)
        }
    }

    interface Listener

    interface OnDataChangedListener : Listener {
        fun onDataChanged()
    }

    interface OnDataChangedParamListener<P> : Listener {
        fun onDataChanged(data: P )
    }
}
