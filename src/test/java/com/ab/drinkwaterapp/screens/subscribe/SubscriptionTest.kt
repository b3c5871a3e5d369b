/*
 * Robolectric tests of the paywall and bonus-offer screens that feed products through
 * BillingProcessor.productsForTest. sell puts a SkuDetails under a product id, and clearProducts
 * empties the map after each test so no product leaks into the next one. openPaywall saves a
 * state, launches, opens the paywall from the promo menu item, and checks that the subscription
 * destination was reached. The tests check that the purchase fails before the trial switch and
 * saves is_pro after it, that closing the paywall leads to the bonus offer and its cancel dialog,
 * and how the trial period is read.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.utils.SubscriptionFormatter
import com.ab.drinkwaterapp.utils.SubscriptionFormatter.SubscribeDetails.Trial.EnableTrial
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    @After
    fun clearProducts() = BillingProcessor.productsForTest.clear()

    private fun sell(id: String, price: Double, trial: String = "") {
        // The price text is built from the number, e.g. 2.99 gives "2.99 USD", and every product
        // is sold with the period P1Y.
        BillingProcessor.productsForTest[id] = SkuDetails("$price USD", price, "P1Y", trial, trial.isNotEmpty())
    }

    private fun openPaywall() = AppDriver.run {
        saveState()
        launch().also {
            // The promo item is clicked through the activity shadow's menu handling rather than a
            // view click.
            shadowOf(it.get()).clickMenuItem(R.id.navigation_promo)
            settle()
            assertEquals(R.id.subscriptionFragment, destination(it))
        }
    }

    @Test
    fun paywallFromHomeFailsUnpaidThenSavesProOnTrialPurchase() {
        // Only water_trial is in the map. The purchase made before the trial switch is turned on
        // must end in subscribe_error and leave is_pro false.
        sell("water_trial", 2.99, "P3D")
        val activity = openPaywall()
        val view = AppDriver.currentFragment(activity).requireView()
        val subscribe = view.findViewById<View>(R.id.subscribe_action_btn)
        subscribe.performClick()
        AppDriver.settle()
        assertEquals(AppDriver.app.getString(R.string.subscribe_error),
            ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.text).text.toString())
        assertFalse(PreferenceManager.getDefaultSharedPreferences(AppDriver.app).getBoolean("is_pro", false))

        view.findViewById<View>(R.id.subscribe_trial_switch).performClick()
        AppDriver.settle()
        // With the switch on, the labels come from the water_trial product: price 2.99 per year
        // and the trial period P3D read as 3 days.
        assertEquals("2.99 $ / year", view.findViewById<TextView>(R.id.subscribe_price).text.toString())
        assertEquals("3 Days free trial", view.findViewById<TextView>(R.id.trial_enable_text).text.toString())
        subscribe.performClick()
        AppDriver.settle()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppDriver.app).getBoolean("is_pro", false))
        // Becoming pro must also turn off the need to show ads.
        assertFalse(AppDriver.app.adManager.isNeedShowAd)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.ok_btn).performClick()
        AppDriver.settle()
        assertEquals(R.id.homeFragment, AppDriver.destination(activity))
    }

    @Test
    fun firstCloseOpensBonusOfferAndByeDialogLeavesIt() {
        // The bonus offer's saving compares these two prices: 2.99 / 5.99 ≈ 0.499, so about 50% is
        // saved, shown as "Save 50%".
        sell("water_sale", 2.99)
        sell("water_sale_old", 5.99)
        val activity = openPaywall()
        AppDriver.currentFragment(activity).requireView().findViewById<View>(R.id.subscribe_close_btn).performClick()
        AppDriver.settle(1_500)
        assertEquals(R.id.subscriptionBonusFragment, AppDriver.destination(activity))
        val bonus = AppDriver.currentFragment(activity)
        fun text(id: Int) = bonus.requireView().findViewById<TextView>(id).text.toString()
        assertTrue(text(R.id.subscribe_bonus_timer).startsWith("00:14:"))
        assertEquals("2.99 $ per year", text(R.id.subscribe_bonus_new_price))
        assertEquals("Save 50%", text(R.id.subscribe_bonus_save_percent))

        // Opens the cancel dialog, found by its fragment tag, clicks the given button, and
        // requires the dialog to be gone afterwards.
        fun bye(button: Int) {
            bonus.requireView().findViewById<View>(R.id.subscribe_bonus_close_btn).performClick()
            AppDriver.settle()
            val dialog = bonus.parentFragmentManager.findFragmentByTag("SubscriptionBonusCancelDialog") as DialogFragment
            dialog.requireDialog().findViewById<View>(button).performClick()
            AppDriver.settle()
            assertFalse(dialog.isAdded)
        }
        // The apply button keeps the user on the bonus offer, and the lose button, tried next,
        // returns to home.
        bye(R.id.subscription_bonus_cancel_apply_btn)
        assertEquals(R.id.subscriptionBonusFragment, AppDriver.destination(activity))
        bye(R.id.subscription_bonus_cancel_lose_btn)
        assertEquals(R.id.homeFragment, AppDriver.destination(activity))
    }

    @Test
    fun trialPeriodOfTwoDigitsIsParsedWhole() {
        sell("water_trial", 2.99, "P14D")
        // The formatter runs on the Default dispatcher, so AppDriver.settle can run on the test
        // thread before runBlocking waits for the result.
        val details = GlobalScope.async(Dispatchers.Default) {
            SubscriptionFormatter(AppDriver.app, AppDriver.app.billingHandler).getSubscribeDetails("water_trial")
        }
        AppDriver.settle()
        // P14D must give 14 days, not 1; getOrThrow fails the test if the details come back as a
        // failed Result.
        assertEquals(EnableTrial(14, "Day"), runBlocking { details.await() }.getOrThrow().trial)
    }
}
