package com.ab.drinkwaterapp.screens

/**
 * Implemented by each screen so BackNavigationHandler can choose between going back and closing
 * the app.
 */
interface BackClickManageable {
    fun goBack()
    fun getScreen(): BackNavigationHandler.Screen
    fun closeApp()
}
