package com.ab.drinkwaterapp.data.db

import android.content.Context
import com.ab.drinkwaterapp.utils.logger.Log
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject

/**
 *  Global database manager. Hands out the data repositories (DAOs)
 *  that work on one shared Realm instance.
 */
class Database @Inject constructor() {

    init {
        Log.i("Init ${Database::class.simpleName}")
    }

    /**
     * Opened from the default configuration, so create() must have run first. All DAOs share this
     * one instance, and stop() closes it for every one of them.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    fun cupDao(): CupDao = CupDao(realm)

    fun drinkDao(): DrinkDao = DrinkDao(realm)

    /**
     * Stop link to the database.
     */
    fun stop() {
        Log.i("Close Realm DB")
        realm.close()
    }

    companion object {

        /**
         * Schema version handed to Realm. Raise it with every schema change so that
         * DBMigrationHelper upgrades older files.
         */
        private const val DB_VERSION = 3L

        /**
         * Initializes Realm with the given context, sets the default global
         * Realm configuration and returns the default instance of Realm.
         */
        fun create(context: Context): Realm {
            Log.i("Init and start Realm DB")

            // Realm must be initialised before a configuration is built or an instance is opened.
            Realm.init(context)

            val config = RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .schemaVersion(DB_VERSION)
                .migration(DBMigrationHelper())
                .build()

            // Later Realm.getDefaultInstance() calls, including the one in Database, use this
            // configuration.
            Realm.setDefaultConfiguration(config)
            return Realm.getDefaultInstance()
        }
    }

}
