/*
 * Robolectric tests of where the app lands at start and what it stores there: the first run
 * reaches the welcome screen with the default state and cups, while a saved set-up state goes
 * straight to Home. The last test launches, destroys and launches the activity again, and checks
 * that the overlay permission dialog is shown again for the new activity.
 */
package com.ab.drinkwaterapp.ui

import android.view.View
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.model.StateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstRunReachesWelcomeWithDefaultStateAndCups() {
        val activity = AppDriver.launch()
        assertEquals(R.id.welcomeFragment, AppDriver.destination(activity))
        val default = StateModel.createDefault()
        // Statistics are copied from the default before the comparison, because the launch changes
        // them (appOpenCount is 1).
        assertEquals(default, AppDriver.state().changeStatistics(default.statistics))
        assertEquals(1L, AppDriver.state().statistics.appOpenCount)
        // The default state is not valid, so it does not count as set up.
        assertFalse(AppDriver.state().isValid())
        assertEquals(listOf(50L, 100L, 150L, 200L, 300L), AppDriver.cups().map { it.capacity }.sorted())
    }

    @Test
    fun setUpUserGoesStraightHome() {
        AppDriver.saveState()
        val activity = AppDriver.launch()
        assertEquals(R.id.homeFragment, AppDriver.destination(activity))
    }

    @Test
    fun overlayPermissionIsAskedAgainOnANewActivity() {
        AppDriver.saveState(AppDriver.setUpState().let { it.changeStatistics(it.statistics.copy(drinkCount = 1)) })
        AppDriver.launch().pause().stop().destroy()
        val activity = AppDriver.launch()
        val overlayDialogs = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.overlay_dialog_ok_btn) != null }
        // One overlay dialog for each of the two launches.
        assertEquals(2, overlayDialogs.size)
        // The latest dialog belongs to the new activity.
        assertSame(activity.get(), overlayDialogs.last().ownerActivity)
        assertTrue(overlayDialogs.last().isShowing)
    }
}
