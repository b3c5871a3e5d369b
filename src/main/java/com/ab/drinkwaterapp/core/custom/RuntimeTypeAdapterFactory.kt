/*
 * Gson factory for polymorphic JSON: each concrete subtype is registered under a unique label. On
 * write, the subtype's ordinary adapter serializes the value, and the label is placed first as an
 * extra field. On read, that field is removed and selects which ordinary adapter builds the
 * object.
 */
package com.ab.drinkwaterapp.core.custom

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes values of [baseType] with an extra field [typeFieldName] that names their registered
 * subtype, and reads that field back to build the right subtype.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    /**
     * Mirror maps, keeping labels and classes one to one in registration order.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String = type.simpleName): RuntimeTypeAdapterFactory<T> {
        // Rejects a type or a label that is already present; for example, two classes with the
        // same simpleName and no explicit label fail on the second call.
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // The match is on the exact declared type, so a property typed as a registered subtype
        // rather than baseType gets Gson's ordinary adapter and no type field.
        if (type.rawType != baseType) return null
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        // Delegates, which skip this factory, are fetched once per create from the subtypes
        // registered at that moment, so every registerSubtype call must come before Gson asks for
        // this adapter.
        val delegates = subtypeToLabel.keys.associateWith { gson.getDelegateAdapter(this, TypeToken.get(it)) }

        return object : TypeAdapter<R>() {
            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The lookup uses the exact runtime class, so an instance of an unregistered
                // subclass of a registered subtype is rejected.
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                    ?: throw JsonParseException("cannot serialize ${srcType.name}; was it registered?")
                @Suppress("UNCHECKED_CAST")
                val delegate = delegates.getValue(srcType) as TypeAdapter<R>
                // The subtype must serialize as a JSON object. With typeFieldName "type", Foo(a=1)
                // registered as "Foo" becomes {"type":"Foo","a":1}.
                val fields = delegate.toJsonTree(value).asJsonObject
                val result = JsonObject()
                result.add(typeFieldName, JsonPrimitive(label))
                fields.entrySet().forEach { (key, element) -> result.add(key, element) }
                jsonElementAdapter.write(out, result)
            }

            override fun read(reader: JsonReader): R? {
                val element = Streams.parse(reader)
                if (element.isJsonNull) return null
                // remove strips the label from the parsed tree before the delegate sees it; a
                // non-object element throws here from asJsonObject.
                val label = element.asJsonObject.remove(typeFieldName)?.asString
                    ?: throw JsonParseException("cannot deserialize $baseType: no field named $typeFieldName")
                val subtype = labelToSubtype[label]
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label; was it registered?")
                @Suppress("UNCHECKED_CAST")
                return (delegates.getValue(subtype) as TypeAdapter<R>).fromJsonTree(element)
            }
        }.nullSafe()
    }

    companion object {
        /**
         * The only way to create one, since the constructor is private.
         */
        fun <T> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
