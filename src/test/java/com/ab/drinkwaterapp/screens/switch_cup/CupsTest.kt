/*
 * Robolectric test of the custom cup flow on the cup-switching screen. A first launch stores the
 * default cups; a second launch with a set-up state opens the cup screen, creates a 12.5 fl oz
 * cup, selects it and deletes it. Between these steps it checks the stored cups, the default drink
 * capacity and, through reflection, the number of listeners StateHolder holds.
 */
package com.ab.drinkwaterapp.screens.switch_cup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.enums.TypeCup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CupsTest {

    @Test
    fun customFlOzCupIsCreatedSelectedAndDeleted() {
        AppDriver.launch().pause().stop().destroy() // the first run stores the default cups
        // drinkCount = 1 is set before the second launch.
        AppDriver.saveState(AppDriver.setUpState().let { it.changeStatistics(it.statistics.copy(drinkCount = 1)) })
        val activity = AppDriver.launch()
        activity.get().findViewById<View>(R.id.changeBtn).performClick()
        AppDriver.settle()
        assertEquals(R.id.switchCupFragment, AppDriver.destination(activity))

        // The listener count before the custom-cup screen opens is the baseline for the check
        // after it closes.
        val stateListeners = stateListenerCount()
        activity.get().findViewById<View>(R.id.custom_btn).performClick()
        AppDriver.settle()
        activity.get().findViewById<EditText>(R.id.customCupCapacity).setText("12.5")
        activity.get().findViewById<View>(R.id.ok_btn).performClick()
        AppDriver.settle()
        assertEquals(R.id.switchCupFragment, AppDriver.destination(activity))
        // 12.5 fl oz is stored as 370, one custom cup.
        assertEquals(370L, AppDriver.cups().single { it.cupType == TypeCup.CAPCUSTOM }.capacity)
        // the closed custom-cup screen no longer listens to the state
        assertEquals(stateListeners, stateListenerCount())

        // Scrolls to the last item and picks the one row showing "13 fl oz", the stored 370 as
        // shown in the list; it is searched again on each call because the list may rebind its
        // views.
        fun row() = activity.get().findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppDriver.settle(100)
            (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.total).text == "13 fl oz" }
        }
        // A click selects the cup, making 370 the default drink capacity.
        row().performClick()
        AppDriver.settle()
        assertEquals(370L, AppDriver.state().drink.defaultDrinkCapacity)

        // A long click asks to delete the cup, and OK confirms.
        row().performLongClick()
        AppDriver.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_btn).performClick()
        AppDriver.settle()
        assertEquals(listOf(50L, 100L, 150L, 200L, 300L), AppDriver.cups().map { it.capacity }.sorted())
        // With the selected cup deleted, the default capacity falls to 150.
        assertEquals(150L, AppDriver.state().drink.defaultDrinkCapacity)
    }

    /**
     * Reads the private listeners map of the app's StateHolder by reflection and returns its size.
     */
    private fun stateListenerCount() = StateHolder::class.java.getDeclaredField("listeners")
        .apply { isAccessible = true }.let { (it.get(AppDriver.app.stateHolder) as Map<*, *>).size }
}
