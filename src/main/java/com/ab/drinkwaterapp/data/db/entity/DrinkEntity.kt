/*
 * Realm model of one drink, keyed by a random UUID. It stores day, month, year, hour and minute as
 * separate integers, and date rebuilds a Date from them.
 */
package com.ab.drinkwaterapp.data.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Describes user's <drink> for local data base
 */
open class DrinkEntity(

    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),

    var day: Int? = 0,

    var month: Int? = 0,

    var year: Int? = 0,

    var hour: Int? = 0,

    var min: Int? = 0,

    var capacity: Long? = 0,

    var typeCup: Long? = 0

): RealmObject() {

    // Date of the drink built from the stored fields, seconds set to zero
    val date: Date get() {
        // The calendar uses the default time zone, so the same stored fields map to different
        // instants in different zones.
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so a stored month of 3 becomes index 2, March. Any null
        // field throws at its !! assertion.
        calendar.set(
            year!!,
            month!! - 1,
            day!!,
            hour!!,
            min!!,
            0
        )
        return calendar.time
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrinkEntity) return false
        if (id != other.id) return false
        if (day != other.day) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (hour != other.hour) return false
        if (min != other.min) return false
        if (capacity != other.capacity) return false
        if (typeCup != other.typeCup) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Int fields add their own value as the hash. A null adds 0, so null and 0 hash alike
        // while equals still tells them apart.
        result = 31 * result + (day ?: 0)
        result = 31 * result + (month ?: 0)
        result = 31 * result + (year ?: 0)
        result = 31 * result + (hour ?: 0)
        result = 31 * result + (min ?: 0)
        result = 31 * result + (capacity?.hashCode() ?: 0)
        result = 31 * result + (typeCup?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Drink(id='$id', day=$day, month=$month, year=$year," +
                " hour=$hour, min=$min," +
                " capacity=$capacity, type_cup=$typeCup)"
    }
}
