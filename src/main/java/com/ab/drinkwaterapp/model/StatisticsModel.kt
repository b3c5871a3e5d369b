/*
 * Holds app usage counters as an immutable data class; a fresh instance starts with adCount at 1
 * and every other field at 0.
 */
package com.ab.drinkwaterapp.model

data class StatisticsModel(
    val adCount: Long,
    val drinkCount: Long,
    val appOpenCount: Long,
    val lastPromoTime: Long = 0L
) : Model() {
    companion object {
        fun createNewStatistics() = StatisticsModel(
            adCount = 1L,
            drinkCount = 0L,
            appOpenCount = 0L,
            lastPromoTime = 0L
        )
    }
}
