/*
 * Holds the user's settings and daily drinking totals and carries them between Android components
 * as a Parcelable. writeToParcel and the parcel constructor must handle the same fields in the
 * same order, and CREATOR rebuilds a User through that constructor. createEmptyUser resets the
 * schedule and unit settings on an existing instance and marks it as empty.
 */
package com.ab.drinkwaterapp.data.model

import android.os.Parcel
import android.os.Parcelable

class User :Parcelable {
    var gender = 0
    var weight = 60 //Kg
    var wakeupHour = "07"
    var wakeupMin = "00"
    var bedtimeHour = "22"
    var bedtimeMin = "00"
    var capacity_default = 200
    var notificationEnable = true
    var notificationType = 60 // minute
    var adCount = 1
    var weightUnitType = 1// 1 kg, 2 pound
    var volumeUnitType = 1// 1ml, 2 oz
    var nextAlert = "08:00"
    var totalDrinkNorma = 0
    var totalDrink = 0
    var isEmptyUser = false
    var drinkCount = 0

    /**
     * cups is not written to the parcel, so a User rebuilt by CREATOR starts with the empty list
     * from this initializer.
     */
    var cups: ArrayList<Cup>? = ArrayList()

    constructor() {}
    /**
     * Reads values in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side only shifts every later read. readString().toString() turns a null string into the text
     * "null".
     */
    constructor(parcel: Parcel) : this() {
        gender = parcel.readInt()
        weight = parcel.readInt()
        nextAlert = parcel.readString().toString()
        wakeupHour = parcel.readString().toString()
        wakeupMin = parcel.readString().toString()
        bedtimeHour = parcel.readString().toString()
        bedtimeMin = parcel.readString().toString()
        totalDrinkNorma = parcel.readInt()
        totalDrink = parcel.readInt()
        capacity_default = parcel.readInt()
        // Each boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        notificationEnable = parcel.readByte() != 0.toByte()
        isEmptyUser = parcel.readByte() != 0.toByte()
        notificationType = parcel.readInt()
        adCount = parcel.readInt()
        drinkCount=parcel.readInt()
        weightUnitType=parcel.readInt()
        volumeUnitType=parcel.readInt()
    }
    /**
     * Changes this instance in place and returns it. gender, capacity_default, notificationEnable
     * and both totals keep their current values. The wakeup hour becomes "08", while a new User
     * starts at "07".
     */
    fun createEmptyUser(): User {
        weight = 60
        wakeupHour= "08"
        nextAlert="08:00"
        wakeupMin = "00"
        bedtimeHour = "22"
        bedtimeMin = "00"
        wakeupMin = "00"
        notificationType=60
        adCount = 0
        drinkCount = 0
        weightUnitType = 1// 1 kg, 2 pound
        volumeUnitType = 1// 1ml, 2 oz
        this.isEmptyUser = true
        return this
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeInt(weight)
        parcel.writeString(nextAlert)
        parcel.writeString(wakeupHour)
        parcel.writeString(wakeupMin)
        parcel.writeString(bedtimeHour)
        parcel.writeString(bedtimeMin)
        parcel.writeInt(totalDrinkNorma)
        parcel.writeInt(totalDrink)
        parcel.writeInt(capacity_default)
        parcel.writeByte(if (notificationEnable) 1 else 0)
        parcel.writeByte(if (isEmptyUser) 1 else 0)
        parcel.writeInt(notificationType)
        parcel.writeInt(adCount)
        parcel.writeInt(drinkCount)
        parcel.writeInt(weightUnitType)
        parcel.writeInt(volumeUnitType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the name Android looks up to build Users from parcels.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
