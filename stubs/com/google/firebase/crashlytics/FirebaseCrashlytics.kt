// Stand-in for Firebase Crashlytics (not served on Maven Central): keeps the breadcrumbs and
// recorded exceptions in memory instead of sending them to a server.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun log(message: String) { synchronized(logs) { logs.add(message) } }

    fun recordException(throwable: Throwable) { synchronized(exceptions) { exceptions.add(throwable) } }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
