/*
 * Wraps the Firebase Remote Config singleton as an injected singleton. Construction sets a
 * one-hour minimum fetch interval, loads defaults from an XML resource and starts a fetch. When a
 * fetch and the activation after it both succeed, isSyncFinished becomes true and onConfigUpdate
 * fires. The typed getters read the active values, which are the XML defaults until an activation
 * succeeds, and log each key with its value.
 */
package com.ab.drinkwaterapp.data

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteDataStore @Inject constructor() {

    val onConfigUpdate = ActionEvent<Unit>()
    /**
     * Set only from afterConfigSync. A failed fetch or activation leaves it as it was and emits
     * nothing, while each successful sync emits again, even when the value is already true.
     */
    var isSyncFinished = false
        private set(value) {
            field = value
            if (value) onConfigUpdate.tryEmit(Unit)
        }

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(FIREBASE_MIN_FETCH_INTERVAL_SEC)
                .build()
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        fetchConfig(FIREBASE_MIN_FETCH_INTERVAL_SEC)
    }

    private fun afterConfigSync() {
        isSyncFinished = true
    }

    private fun fetchConfig(fetchIntervalFromLastTime: Long) {
        Log.i("Start fetch")
        // The argument is the longest age, in seconds, of cached values Firebase may reuse instead
        // of fetching. Activation is chained after the fetch, so fetched values become readable
        // only once applied.
        remoteConfig.fetch(fetchIntervalFromLastTime).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.i("Success fetch result")
                remoteConfig.activate().addOnCompleteListener { activateTask ->
                    if (activateTask.isSuccessful) afterConfigSync()
                }
            }
        }
    }

    fun forceFetch() {
        // A zero interval makes Firebase skip its cache and request fresh values.
        fetchConfig(0)
    }

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key).also { value ->
            Log.i("${RemoteDataStore::class.simpleName} $key = $value")
        }
    }

    fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key).also { value ->
            Log.i("${RemoteDataStore::class.simpleName} $key = $value")
        }
    }

    fun getLong(key: String): Long {
        return remoteConfig.getLong(key).also { value ->
            Log.i("${RemoteDataStore::class.simpleName} $key = $value")
        }
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key).also { value ->
            Log.i("${RemoteDataStore::class.simpleName} $key = $value")
        }
    }

    companion object {
        private const val FIREBASE_MIN_FETCH_INTERVAL_SEC = 3600L
    }
}
