package com.ab.drinkwaterapp.screens.settings

import com.ab.drinkwaterapp.model.StateModel

/**
 * Forwards a StateModel to showChangeWeatherTypeDialog on the given fragment.
 */
internal class ShowChangeWeatherTypeDialogReference(receiver: SettingsFragment):((StateModel) -> Unit) {
  private val receiver: SettingsFragment

  init { this.receiver = receiver }

  override operator fun invoke(stateModel: StateModel) {
    receiver.showChangeWeatherTypeDialog(stateModel) }
}
