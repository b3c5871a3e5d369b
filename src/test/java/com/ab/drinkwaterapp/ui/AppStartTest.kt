package com.ab.drinkwaterapp.ui

import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.model.StateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstRunReachesWelcomeWithDefaultStateAndCups() {
        val activity = AppDriver.launch()
        assertEquals(R.id.welcomeFragment, AppDriver.destination(activity))
        val default = StateModel.createDefault()
        // Statistics are swapped for the defaults before comparing, because launching already
        // counted one app open.
        assertEquals(default, AppDriver.state().changeStatistics(default.statistics))
        assertEquals(1L, AppDriver.state().statistics.appOpenCount)
        // No profile is set up yet, which is why the first screen is Welcome.
        assertFalse(AppDriver.state().isValid())
        assertEquals(listOf(50L, 100L, 150L, 200L, 300L), AppDriver.cups().map { it.capacity }.sorted())
    }

    @Test
    fun setUpUserGoesStraightHome() {
        // Default arguments store a set-up user.
        AppDriver.saveState()
        val activity = AppDriver.launch()
        assertEquals(R.id.homeFragment, AppDriver.destination(activity))
    }
}
