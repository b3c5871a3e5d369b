// Stand-in for AppsFlyer's purchase connector (not served on Maven Central): there is no store, so
// observing transactions finds none.
package com.appsflyer.api

import android.content.Context

enum class Store { GOOGLE }

class PurchaseClient private constructor(val store: Store, val logSubscriptions: Boolean, val autoLogInApps: Boolean, val sandbox: Boolean) {
    var isObserving = false
        private set

    fun startObservingTransactions() { isObserving = true }

    class Builder(context: Context, private val store: Store) {
        private var subscriptions = false
        private var inApps = false
        private var sandbox = false

        fun logSubscriptions(enabled: Boolean) = apply { subscriptions = enabled }

        fun autoLogInApps(enabled: Boolean) = apply { inApps = enabled }

        fun setSandbox(enabled: Boolean) = apply { sandbox = enabled }

        fun build() = PurchaseClient(store, subscriptions, inApps, sandbox)
    }
}
