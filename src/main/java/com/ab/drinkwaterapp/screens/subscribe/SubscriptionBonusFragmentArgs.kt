/*
 * Holds the single openSource argument for the subscription bonus screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "openSource". toBundle and toSavedStateHandle
 * write the value. fromBundle and fromSavedStateHandle read it back, fall back to OTHER when the
 * key is absent, and throw when the key is present but null. Because it is a data class, two args
 * with the same source compare equal.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable

data class SubscriptionBonusFragmentArgs(
    val openSource: SubscriptionFragment.OpenSource = SubscriptionFragment.OpenSource.OTHER
) {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The write call is chosen from the type of OpenSource: putParcelable if it implements
        // Parcelable, otherwise putSerializable if it is Serializable. If it is neither, the
        // bundle comes back empty, and fromBundle will then give OTHER.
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
        fun fromBundle(bundle: Bundle): SubscriptionBonusFragmentArgs {
            // Sets the class loader before any read so the bundle can rebuild the stored
            // OpenSource value with this app's classes.
            bundle.setClassLoader(SubscriptionBonusFragmentArgs::class.java.classLoader)
            val __openSource : SubscriptionFragment.OpenSource?
            if (bundle.containsKey("openSource")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java)) {
                    __openSource = bundle.get("openSource") as SubscriptionFragment.OpenSource?
                } else {
                    throw UnsupportedOperationException(SubscriptionFragment.OpenSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected, unlike a missing key, which
                // falls back to OTHER.
                if(__openSource == null) { throw IllegalArgumentException("Argument \"openSource\" is marked as non-null but was passed a null value.") }
            } else {
                __openSource = SubscriptionFragment.OpenSource.OTHER
            }
            return SubscriptionBonusFragmentArgs(__openSource)
        }

        /**
         * Follows the same rules as fromBundle but reads from a SavedStateHandle, so no class
         * loader step is needed.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : SubscriptionBonusFragmentArgs {
            val __openSource : SubscriptionFragment.OpenSource?
            if (savedStateHandle.contains("openSource")) {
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
            return SubscriptionBonusFragmentArgs(__openSource)
        }
    }
}
