/*
 * Wraps a () -> ViewModelStoreOwner function in a function object of the same type, calling it
 * again on each invoke.
 */
package com.ab.drinkwaterapp.screens.settings

import androidx.lifecycle.ViewModelStoreOwner

internal class SettingsFragmentOwnerProducer(ownerProducer:(() -> ViewModelStoreOwner)):(() -> ViewModelStoreOwner) {
  private val ownerProducer:(() -> ViewModelStoreOwner)

  init { this.ownerProducer = ownerProducer }

  override operator fun invoke():ViewModelStoreOwner { return ownerProducer() }
}
