/*
 * Event flow that replays its latest value; on overflow it drops the oldest, so emitting never
 * suspends.
 */
package com.ab.drinkwaterapp.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DataEvent<T> : MutableSharedFlow<T> by MutableSharedFlow(
    replay = 1,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
