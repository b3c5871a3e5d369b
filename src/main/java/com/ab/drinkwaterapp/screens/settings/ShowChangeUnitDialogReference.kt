package com.ab.drinkwaterapp.screens.settings

import com.ab.drinkwaterapp.model.StateModel

/**
 * Forwards a StateModel to showChangeUnitDialog on the given fragment.
 */
internal class ShowChangeUnitDialogReference(receiver: SettingsFragment):((StateModel) -> Unit) {
  private val receiver: SettingsFragment

  init { this.receiver = receiver }

  override operator fun invoke(stateModel: StateModel) {
    receiver.showChangeUnitDialog(stateModel) }
}
