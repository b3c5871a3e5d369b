/*
 * Holds the openSource argument for the main subscription screen and moves it between its typed
 * form and a Bundle or SavedStateHandle, under the key "openSource". Writing goes through toBundle
 * or toSavedStateHandle. Reading goes through fromBundle or fromSavedStateHandle, which default to
 * OTHER when the key is missing and throw IllegalArgumentException when it holds null. This class
 * matches the bonus screen's args class field for field, so both screens accept the same
 * OpenSource values.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable

data class SubscriptionFragmentArgs(
    val openSource: SubscriptionFragment.OpenSource = SubscriptionFragment.OpenSource.OTHER
) {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java)) {
            result.putParcelable("openSource", this.openSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java)) {
            result.putSerializable("openSource", this.openSource as Serializable)
        }
        return result
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("openSource", openSource)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            // Without this class loader, the bundle may not be able to find the stored value's
            // class when it is read back.
            bundle.setClassLoader(SubscriptionFragmentArgs::class.java.classLoader)
            val __openSource : SubscriptionFragment.OpenSource?
            if (bundle.containsKey("openSource")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java)) {
                    // The stored value is cast back to a nullable OpenSource, so a null value gets
                    // through to the explicit check below.
                    __openSource = bundle.get("openSource") as SubscriptionFragment.OpenSource?
                } else {
                    throw UnsupportedOperationException(SubscriptionFragment.OpenSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__openSource == null) { throw IllegalArgumentException("Argument \"openSource\" is marked as non-null but was passed a null value.") }
            } else {
                __openSource = SubscriptionFragment.OpenSource.OTHER
            }
            return SubscriptionFragmentArgs(__openSource)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : SubscriptionFragmentArgs {
            val __openSource : SubscriptionFragment.OpenSource?
            if (savedStateHandle.contains("openSource")) {
                // A type that is neither Parcelable nor Serializable cannot be read back, so it
                // fails with UnsupportedOperationException even when a value is stored.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java)) {
                    __openSource = savedStateHandle["openSource"]
                } else {
                    throw UnsupportedOperationException(SubscriptionFragment.OpenSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__openSource == null) { throw IllegalArgumentException("Argument \"openSource\" is marked as non-null but was passed a null value") }
            } else {
                __openSource = SubscriptionFragment.OpenSource.OTHER
            }
            return SubscriptionFragmentArgs(__openSource)
        }
    }
}
