/*
 * Adapts ListenableEntity to listeners that take a value: notifyListeners wraps the given data in
 * a Callback, so each registered listener receives that same object in registration order.
 */
package com.ab.drinkwaterapp.utils.interfaces.listenable

import com.ab.drinkwaterapp.utils.ListenableEntity
import com.ab.drinkwaterapp.utils.interfaces.Callback

abstract class ListenableEntityParam<T>() : ListenableEntity<ListenableEntity.OnDataChangedParamListener<T>>() {
    protected fun notifyListeners(data: T) {
        onListeners(object : Callback<ListenableEntity.OnDataChangedParamListener<T>> {
            override fun action(listener: ListenableEntity.OnDataChangedParamListener<T>) {
                listener.onDataChanged(data)
            }
        })
    }
}
