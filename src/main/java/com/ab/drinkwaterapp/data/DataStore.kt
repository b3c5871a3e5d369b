/*
 * Persists a single StateModel as JSON under one preferences key in a file-backed store.
 * getStateData streams the decoded state on every change, and saveState overwrites it.
 */
package com.ab.drinkwaterapp.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ab.drinkwaterapp.model.Model
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.utils.logger.Log
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
class DataStore @Inject constructor(private val context: Context) {
    companion object {
        private const val DATA_STORE_NAME = "water_data_store"

        internal val STATE_DATA = stringPreferencesKey("state_data")
    }

    /**
     * The store is created lazily on first access, and keeping this class a singleton keeps one
     * store per file, which DataStore requires.
     */
    private val Context.dataStore: androidx.datastore.core.DataStore<Preferences> by preferencesDataStore(
        name = DATA_STORE_NAME,
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    // Read errors caused by I/O fall back to empty preferences
    private fun getData(): Flow<Preferences> = context.dataStore.data.catch { e ->
        e.printStackTrace()
        if (e is IOException) {
            emit(emptyPreferences())
        } else {
            throw e
        }
    }

    /**
     * Emits null when nothing has been saved yet, including when an I/O failure substitutes empty
     * preferences.
     */
    fun getStateData(): Flow<StateModel?> = getData().map { pref ->
        pref[STATE_DATA]?.let { Model.fromJson(it, StateModel::class.java) }
    }

    /**
     * Replaces any earlier state; edit applies the write atomically and suspends until it is
     * stored.
     */
    suspend fun saveState(model: StateModel) {
        Log.i("Save state = $model")
        context.dataStore.edit { pref ->
            pref[STATE_DATA] = model.toJson()
        }
    }
}
