/*
 * Keeps a cup record with nullable fields and converts it to and from org.json objects under the
 * keys id, type_cup, type_drink, capacity and is_fav; fromJsonObject fills an existing instance in
 * place, while toJsonObject writes the current values out.
 */
package com.ab.drinkwaterapp.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Model class for drink cup
 */
class CupOld(
    var id: String = "",
    var type_cup: Long? = 0,
    var type_drink: Int? = 0,
    var capacity: Long? = 0,
    var is_fav: Boolean? = false
) {
    /**
     * Creates a new Cup object from JSONObject

     * @param cupJsonObject JSONObject that contains Cup's information
     */
    @Throws(JSONException::class)
    fun fromJsonObject(cupJsonObject: JSONObject){
        // Each key is read only when present, so a missing key keeps the field's current value,
        // such as the constructor default of 0, false or the empty id; a value that cannot be
        // converted makes the getter throw JSONException.
        if (cupJsonObject.has("id")){
            id = cupJsonObject.getString("id")
        }

        if (cupJsonObject.has("type_cup")){
            type_cup = cupJsonObject.getLong("type_cup")
        }

        if (cupJsonObject.has("type_drink")){
            type_drink = cupJsonObject.getInt("type_drink")
        }

        if (cupJsonObject.has("capacity")){
            capacity = cupJsonObject.getLong("capacity")
        }

        if (cupJsonObject.has("is_fav")){
            is_fav = cupJsonObject.getBoolean("is_fav")
        }
    }

    /**
     * Creates a JSONObject from Cup object

     * @return Cup's data JSONObject
     */
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject{
        val cupJsonObject = JSONObject()

        cupJsonObject.put("id", id)
        cupJsonObject.put("type_cup", type_cup)
        cupJsonObject.put("type_drink", type_drink)
        cupJsonObject.put("capacity", capacity)
        cupJsonObject.put("is_fav", is_fav)

        return cupJsonObject
    }

    override fun toString(): String {
        return "Cup(id='$id', type_cup=$type_cup, capacity=$capacity, type_drink=$type_drink, is_fav=$is_fav)"
    }


}
