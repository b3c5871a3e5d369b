/*
 * Provides the ViewModelStore of a ViewModelStoreOwner held behind a Lazy, as a () ->
 * ViewModelStore function.
 */
package com.ab.drinkwaterapp.screens.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SettingsFragmentOwnerStoreProvider(ownerDelegate:Lazy<ViewModelStoreOwner>):(() -> ViewModelStore) {
  private val ownerDelegate:Lazy<ViewModelStoreOwner>

  init { this.ownerDelegate = ownerDelegate }

  override operator fun invoke():ViewModelStore {
    // The owner is resolved when the store is requested, not when this object is built.
    val owner = ownerDelegate.value
    return owner.viewModelStore
  }
}
