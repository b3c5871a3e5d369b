// Stand-in for Realm Java's dynamic API (DynamicRealm, RealmSchema, RealmObjectSchema, DynamicRealmObject),
// which a RealmMigration works through, over the rows of the Store.
package io.realm

class DynamicRealm internal constructor(private val store: Store) {
    @JvmField
    val schema = RealmSchema(store)

    fun getSchema() = schema

    fun createObject(className: String, primaryKeyValue: Any?): DynamicRealmObject {
        val row = mutableMapOf<String, Any?>(store.primaryKeys[className]!! to primaryKeyValue)
        // A duplicate primary key silently replaces the existing row here; Realm throws instead.
        store.tables[className]!![primaryKeyValue.toString()] = row
        return DynamicRealmObject(row)
    }
}

class RealmSchema internal constructor(private val store: Store) {
    fun create(className: String): RealmObjectSchema {
        store.tables.getOrPut(className) { LinkedHashMap() }
        return RealmObjectSchema(store, className)
    }

    fun get(className: String) = if (className in store.tables) RealmObjectSchema(store, className) else null
}

class RealmObjectSchema internal constructor(private val store: Store, private val className: String) {
    /**
     * Existing rows get no value for the new field in this stub, unlike Realm, which adds the
     * field to every object.
     */
    fun addField(fieldName: String, fieldType: Class<*>?, vararg attributes: FieldAttribute) = apply {
        if (FieldAttribute.PRIMARY_KEY in attributes) store.primaryKeys[className] = fieldName
    }

    fun setNullable(fieldName: String, nullable: Boolean) = this

    /** A new list field starts empty on every object of the class. */
    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema) = apply {
        store.tables[className]!!.values.forEach { it.putIfAbsent(fieldName, mutableListOf<Any?>()) }
    }

    fun transform(function: Function) = apply { store.tables[className]!!.values.toList().forEach { function.apply(DynamicRealmObject(it)) } }

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }
}

enum class FieldAttribute { PRIMARY_KEY, REQUIRED }

class DynamicRealmObject internal constructor(private val row: MutableMap<String, Any?>) {
    fun getString(fieldName: String) = row[fieldName] as String?

    fun getInt(fieldName: String) = (row[fieldName] as Long).toInt()

    fun getLong(fieldName: String) = row[fieldName] as Long

    fun setInt(fieldName: String, value: Int) { row[fieldName] = value.toLong() }

    fun setLong(fieldName: String, value: Long) { row[fieldName] = value }

    fun setBoolean(fieldName: String, value: Boolean) { row[fieldName] = value }
}
