package com.ab.drinkwaterapp.screens.settings

import com.ab.drinkwaterapp.model.StateModel

/**
 * Forwards a StateModel to showChangeWorkoutIntensityDialog on the given fragment.
 */
internal class ShowChangeWorkoutIntensityDialogReference(receiver: SettingsFragment):((StateModel) -> Unit) {
  private val receiver: SettingsFragment

  init { this.receiver = receiver }

  override operator fun invoke(stateModel: StateModel) {
    receiver.showChangeWorkoutIntensityDialog(stateModel) }
}
