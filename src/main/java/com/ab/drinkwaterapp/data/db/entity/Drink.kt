/*
 * Realm model of one drink, with the date and time split into nullable integer fields. Unlike
 * DrinkEntity, it has no UUID default id and no date, equals or hashCode members.
 */
package com.ab.drinkwaterapp.data.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Describes user's <drink> for local data base
 */
@RealmClass
open class Drink(

    @PrimaryKey
    var id: String = "",

    var day: Int? = 0,

    var month: Int? = 0,

    var year: Int? = 0,

    var hour: Int? = 0,

    var min: Int? = 0,

    var capacity: Int? = 0,

    var type_cup: Int? = 0

) : RealmObject() {
    override fun toString(): String {
        return "Drink(id='$id', day=$day, month=$month, year=$year," +
                " hour=$hour, min=$min," +
                " capacity=$capacity, type_cup=$type_cup)"
    }
}
