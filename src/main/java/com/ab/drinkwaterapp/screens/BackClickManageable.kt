/*
 * Screen contract that the back handler reads and then asks to close or go back.
 */
package com.ab.drinkwaterapp.screens

interface BackClickManageable {
    fun goBack()
    val screen: BackNavigationHandler.Screen
    fun closeApp()
}
