/*
 * Robolectric tests of upkeep work done at launch, driven through AppDriver. The tests cover
 * importing an old serialized profile from default shared preferences, a forced-update dialog
 * driven by Firebase Remote Config defaults, and a locale code saved in preferences. Each test
 * prepares preferences or saved state first and then launches MainActivity, because the behaviour
 * under test runs during launch.
 */
package com.ab.drinkwaterapp.managers

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.model.CupOld
import com.ab.drinkwaterapp.model.User
import com.ab.drinkwaterapp.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpkeepTest {
    /**
     * A getter, so each use reads the preferences of the current test's application.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(AppDriver.app)

    @Test
    fun legacyProfileIsMigratedOnStart() {
        val legacy = User().apply {
            isEmptyUser = false
            gender = com.ab.drinkwaterapp.enums.deprecated.Gender.MALE
            weight = 82
            weatherType = WeatherType.HOT
            // The checks expect weight 82 to become 82 000 g, this norm to carry over, and the 250
            // ml favourite cup to reach the cup table.
            totalDrinkDailyNorm = 2900
            capacityDefault = 250
            cups = arrayListOf(CupOld("a", 250, 1, 250, true))
        }
        // commit() writes synchronously, so the profile is stored before launch reads it.
        prefs.edit().putString(ProfilesManager.PrefKeys.PROFILE, legacy.serialize()).commit()

        val activity = AppDriver.launch()

        val state = AppDriver.state()
        assertEquals(Gender.Male, state.user.gender)
        assertEquals(82_000L, state.user.weight.grams)
        assertEquals(WeatherType.HOT, state.lifestyle.weatherType)
        assertEquals(2900L, state.drink.dailyDrinkNorm)
        assertTrue(AppDriver.cups().any { it.capacity == 250L && it.isFavourite })
        // The old key must be gone after the import.
        assertNull(prefs.getString(ProfilesManager.PrefKeys.PROFILE, null))
        // Landing on home shows that the imported profile counts as a finished setup.
        assertEquals(R.id.homeFragment, AppDriver.destination(activity))
    }

    @Test
    fun forceUpdateDialogShowsOnlyForAHigherRemoteVersion() {
        // A finished setup is saved first, as in the other launch tests.
        AppDriver.saveState()
        val remote = FirebaseRemoteConfig.getInstance()
        // Only defaults are set and nothing is fetched; by the test's name, 1.100.176 must not
        // count as a higher version, while 1.100.177 below must.
        remote.setDefaultsAsync(mapOf("force_update_required" to true, "force_update_current_version" to "1.100.176"))
        AppDriver.launch()
        assertNull(updateDialog())

        remote.setDefaultsAsync(mapOf("force_update_current_version" to "1.100.177"))
        val activity = AppDriver.launch()
        val dialog = updateDialog()!!
        // The negative button is expected to finish the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.settle()
        assertTrue(activity.get().isFinishing)
    }

    /**
     * Returns a showing AlertDialog whose title is the new-version text, or null when none is
     * shown.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull {
        it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == AppDriver.app.getString(R.string.new_vers_available)
    }

    @Test
    fun savedLocaleIsAppliedOnTheNextStart() {
        AppDriver.saveState()
        // commit() stores the code before the launch below, which is expected to apply it to the
        // resources.
        prefs.edit().putString("app_locale_code", "de").commit()
        val activity = AppDriver.launch(Intent(AppDriver.app, MainActivity::class.java))
        assertEquals("de", activity.get().resources.configuration.locales[0].language)
    }
}
