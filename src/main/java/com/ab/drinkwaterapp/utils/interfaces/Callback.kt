package com.ab.drinkwaterapp.utils.interfaces

/**
 * One action applied to a value, e.g. to each listener in turn.
 */
interface Callback<T> {
    /**
     * Returns nothing, so any result has to come through side effects.
     */
    fun action(value: T)
}
