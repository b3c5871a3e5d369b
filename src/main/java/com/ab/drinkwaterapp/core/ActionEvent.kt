package com.ab.drinkwaterapp.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Used to send one-shot events (UiModel) to the UI.
 *
 * The current benefit is that it solves the:
 * - Missed events / actions
 */
class ActionEvent<T> : MutableSharedFlow<T> by MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
