/*
 * Returns the same Fragment it was built with on every call, as a () -> Fragment function object.
 */
package com.ab.drinkwaterapp.screens.settings

import androidx.fragment.app.Fragment

internal class SettingsFragmentFragmentProvider(thisViewModels:Fragment):(() -> Fragment) {
  private val thisViewModels:Fragment

  init { this.thisViewModels = thisViewModels }

  override operator fun invoke():Fragment { return thisViewModels }
}
