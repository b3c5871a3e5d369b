/*
 * Supplies CreationExtras for creating a ViewModel, choosing between an optional caller-given
 * producer and the defaults of a lazily resolved ViewModelStoreOwner.
 */
package com.ab.drinkwaterapp.screens.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SettingsFragmentExtrasProvider(extrasProducer:(() -> CreationExtras?)?, ownerDelegate:Lazy<ViewModelStoreOwner>):(() -> CreationExtras) {
  private val extrasProducer:(() -> CreationExtras?)?
  private val ownerDelegate:Lazy<ViewModelStoreOwner>

  init {
    this.extrasProducer = extrasProducer
    this.ownerDelegate = ownerDelegate
  }

  /**
   * The fallback order is: the producer's result if it is non-null, then the owner's default
   * extras if the owner implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty
   * otherwise. The lazy owner is read only when the producer is absent or returns null.
   */
  override operator fun invoke():CreationExtras {
    val producer = extrasProducer
    if (producer != null) {
      val producedExtras = producer()
      if (producedExtras != null) return producedExtras
    }
    val owner = ownerDelegate.value
    var extras: CreationExtras?
    if (owner is HasDefaultViewModelProviderFactory) extras = owner.defaultViewModelCreationExtras else extras = null
    if (extras == null) extras = CreationExtras.Empty
    return extras
  }
}
