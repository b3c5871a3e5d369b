// Part of the Realm Java stand-in: the rows of one configuration, by class name and primary key, kept in one
// JSON file with the schema version; a write transaction saves it and refreshes the listened results.
package io.realm

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArrayList

internal class Store(private val config: RealmConfiguration) {
    private class Data(var version: Long = 0, val tables: LinkedHashMap<String, LinkedHashMap<String, MutableMap<String, Any?>>> = LinkedHashMap())

    private var data = if (config.file.exists()) gson.fromJson(config.file.readText(), Data::class.java) else Data(config.schemaVersion)
    private var dirty = false
    @Volatile
    var writes = 0L
    val tables get() = data.tables
    val primaryKeys = HashMap<String, String>()
    /** Results with listeners, held by identity: two results with the same rows are still two. */
    val live = CopyOnWriteArrayList<RealmResults<*>>()

    init {
        val old = data.version
        if (old < config.schemaVersion) write {
            // Only runs when the file's version is below the configured one, and with no migration
            // it just sets the version, unlike Realm, which throws RealmMigrationNeededException.
            config.migration?.migrate(DynamicRealm(this), old, config.schemaVersion)
            data.version = config.schemaVersion
            dirty = true
        }
    }

    @Synchronized
    fun write(block: () -> Unit) {
        val before = gson.toJson(data)
        try {
            block()
        } catch (e: Throwable) {
            data = gson.fromJson(before, Data::class.java)
            dirty = false
            throw e
        }
        if (!dirty) return
        dirty = false
        writes++
        config.file.writeText(gson.toJson(data))
        // This stub calls change listeners synchronously inside the write, unlike Realm, which
        // delivers them later on the listener thread's looper.
        live.forEach { it.refresh() }
    }

    @Synchronized
    fun put(obj: Any) {
        val fields = fields(obj.javaClass)
        val key = fields.first { it.isAnnotationPresent(PrimaryKey::class.java) }.get(obj).toString()
        tables.getOrPut(obj.javaClass.simpleName) { LinkedHashMap() }[key] = fields.associateTo(LinkedHashMap()) { it.name to norm(it.get(obj)) }
        dirty = true
    }

    @Synchronized
    fun remove(className: String, key: String) {
        tables[className]?.remove(key)
        dirty = true
    }

    @Synchronized
    fun <E> find(realm: Realm, clazz: Class<E>, filters: List<Pair<String, Any?>>): List<E> =
        tables[clazz.simpleName].orEmpty().filterValues { row -> filters.all { (f, v) -> row[f] == v } }.map { (key, row) ->
            clazz.getDeclaredConstructor().newInstance().also { obj ->
                fields(clazz).forEach { it.set(obj, row[it.name].let { v -> if (v is Long && it.type.kotlin.javaObjectType == Int::class.javaObjectType) v.toInt() else v }) }
                (obj as? RealmObject)?.apply { this.realm = realm; this.key = key }
            }
        }

    fun <E : Any> copy(obj: E): E =
        obj.javaClass.getDeclaredConstructor().newInstance().also { copy -> fields(obj.javaClass).forEach { it.set(copy, it.get(obj)) } }

    private fun fields(clazz: Class<*>): List<Field> =
        generateSequence<Class<*>>(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java }
            .flatMap { it.declaredFields.asSequence() }.filter { !Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }.toList()

    companion object {
        private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

        /** Whole numbers are kept as Long, as they are read back from the file. */
        fun norm(value: Any?) = if (value is Int) value.toLong() else value
    }
}
