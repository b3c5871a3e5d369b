package com.ab.drinkwaterapp.analytics

import android.os.Bundle
import java.util.HashMap

/**
 * Implementations are expected to accept extras either as a Bundle or as a map; both default to
 * null, so an event with no extras is valid.
 */
interface IAnalyticsHandler {
    /**
     * Init service.
     */
    fun init()
    /**
     * Log value.
     */
    fun log(event: String, extrasBundle: Bundle? = null, extrasMap: HashMap<String, Any>? = null)
    /**
     * Get analytics logging source.
     */
    val source: AnalyticsLogSource
}
