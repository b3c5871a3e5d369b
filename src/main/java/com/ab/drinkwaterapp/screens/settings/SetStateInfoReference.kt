/*
 * Wraps a SettingsFragment as a (StateModel) -> Unit function that forwards each call to its
 * setStateInfo method.
 */
package com.ab.drinkwaterapp.screens.settings

import com.ab.drinkwaterapp.model.StateModel

internal class SetStateInfoReference(receiver: SettingsFragment):((StateModel) -> Unit) {
  private val receiver: SettingsFragment

  init { this.receiver = receiver }

  override operator fun invoke(stateModel: StateModel) {
    receiver.setStateInfo(stateModel) }
}
