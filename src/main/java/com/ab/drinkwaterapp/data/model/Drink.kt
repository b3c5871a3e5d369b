/*
 * Realm-stored record of one drink, keyed by a string id, holding its date and time as separate
 * integers, the amount and the cup type; toString prints every field.
 */
package com.ab.drinkwaterapp.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Drink (
    @PrimaryKey
    var id: String ="",
    var day :Int? = 0,
    var month :Int? = 0,
    var year :Int? = 0,
    var hour :Int? = 0,
    var min :Int? = 0,
    var capacity :Int? = 0,
    var type_cup:Int? = 0

):RealmObject(){

    override fun toString(): String {
        return "Drink(id='$id', day=$day, month=$month, year=$year, hour=$hour, min=$min, capacity=$capacity, type_cup=$type_cup)"
    }
}
