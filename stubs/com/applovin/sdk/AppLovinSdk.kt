// Stand-ins for the AppLovin SDK (not served on Maven Central): keeps the mediation provider and
// reports initialisation on the main looper, with no server behind it.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

object AppLovinMediationProvider {
    const val MAX = "max"
}

class AppLovinSdkConfiguration

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null
        private set

    fun setMediationProvider(provider: String) { mediationProvider = provider }

    fun initializeSdk(listener: SdkInitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onSdkInitialized(AppLovinSdkConfiguration()) }
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
