/*
 * Wraps a SettingsFragment as a (StateModel) -> Unit function that forwards each call to its
 * onShowChangeWakeUpTime method.
 */
package com.ab.drinkwaterapp.screens.settings

import com.ab.drinkwaterapp.model.StateModel

internal class OnShowChangeWakeUpTimeReference(receiver: SettingsFragment):((StateModel) -> Unit) {
  private val receiver: SettingsFragment

  init { this.receiver = receiver }

  override operator fun invoke(stateModel: StateModel) {
    receiver.onShowChangeWakeUpTime(stateModel) }
}
