// Stand-in for Realm Java (io.realm, whose native core cannot load on a JVM): instances over a Store kept per
// configuration and saved as JSON in the app's files directory.
package io.realm

import android.content.Context
import java.io.Closeable
import java.io.File

class Realm private constructor(val configuration: RealmConfiguration) : Closeable {
    internal val store = configuration.open()
    private var closed = false

    fun <E : RealmModel> where(clazz: Class<E>) = RealmQuery(this, clazz)

    fun executeTransaction(transaction: Transaction) = store.write { transaction.execute(this) }

    /**
     * Overwrites a row with the same primary key, where Realm's insert throws on a duplicate.
     */
    fun insert(obj: RealmModel) = store.put(obj)

    fun insertOrUpdate(obj: RealmModel) = store.put(obj)

    /** An unmanaged copy, still readable once this instance is closed. */
    fun <E : RealmModel> copyFromRealm(obj: E): E = store.copy(obj)

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> = objects.map { copyFromRealm(it) }

    override fun close() {
        if (!closed) configuration.release()
        closed = true
    }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    companion object {
        private var context: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) { this.context = context.applicationContext }

        @JvmStatic
        fun getApplicationContext() = context

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) { defaultConfiguration = configuration }

        /**
         * Throws unless setDefaultConfiguration was called, while Realm.init already sets a
         * default configuration.
         */
        @JvmStatic
        fun getDefaultInstance() = getInstance(defaultConfiguration!!)

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration) = Realm(configuration)
    }
}

/** The store lives while an instance of this configuration is open; the first open loads (and migrates) the file. */
class RealmConfiguration private constructor(
    internal val file: File, val schemaVersion: Long, val migration: RealmMigration?
) {
    private var store: Store? = null
    private var opened = 0

    @Synchronized
    internal fun open(): Store {
        opened++
        return store ?: Store(this).also { store = it }
    }

    @Synchronized
    internal fun release() { if (--opened == 0) store = null }

    class Builder {
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun allowWritesOnUiThread(allow: Boolean) = this

        fun schemaVersion(version: Long) = apply { schemaVersion = version }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build() = RealmConfiguration(File(Realm.getApplicationContext()!!.filesDir, "default.realm"), schemaVersion, migration)
    }
}

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

interface RealmModel

abstract class RealmObject : RealmModel {
    internal var realm: Realm? = null
    internal var key: String? = null

    fun deleteFromRealm() = realm!!.store.remove(javaClass.simpleName, key!!)
}

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
