/*
 * Decides what a back press does by reading the screen kind that a BackClickManageable reports.
 * The kind selects one of three outcomes: ignore the press, close the app, or navigate back. Only
 * FirstSetup can be created with the ignore flag set, since every object screen passes nothing and
 * so keeps the default false.
 */
package com.ab.drinkwaterapp.screens

import com.ab.drinkwaterapp.utils.logger.Log

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackNavigationHandler @Inject constructor() {

    /**
     * FirstSetup is a class rather than an object, so each instance carries its own ignore flag.
     */
    sealed class Screen(val isIgnoreBackAction: Boolean = false) {
        object Home : Screen()
        object Settings : Screen()
        object HistoryToday : Screen()
        object HistoryWeek : Screen()
        object HistoryMonth : Screen()
        object Splash : Screen()
        class FirstSetup(isIgnoreBackAction: Boolean = false) : Screen(isIgnoreBackAction)
        object Other : Screen()
    }

    private fun closeApp(screen: BackClickManageable) {
        screen.closeApp()
    }

    private fun goBack(screen: BackClickManageable) {
        screen.goBack()
    }

    fun onBack(screen: BackClickManageable) {
        // Checked before the when, so an ignoring screen neither closes the app nor navigates
        // back.
        if (screen.screen.isIgnoreBackAction) {
            Log.i("Ignore back action base on screen logic. Screen = $screen")
            return
        }

        // Top-level screens close the app, nested ones navigate back
        when (screen.screen) {
            is Screen.Home,
            is Screen.Settings,
            is Screen.HistoryToday,
            is Screen.HistoryWeek,
            is Screen.HistoryMonth,
            is Screen.Splash,
            is Screen.FirstSetup -> {
                // Every listed top-level screen, including Splash, ends the app instead of
                // navigating.
                closeApp(screen = screen)
            }

            is Screen.Other -> {
                goBack(screen = screen)
            }

            else -> {
                Log.w("Unexpected screen for back navigation = $screen")
                goBack(screen = screen)
            }
        }
    }

}
