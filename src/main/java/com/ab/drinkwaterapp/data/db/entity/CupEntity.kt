/*
 * Realm model of a user cup, keyed by a random UUID string. Equality, hashing and toString each
 * cover all five fields, so two instances are equal only when the id and every value match.
 */
package com.ab.drinkwaterapp.data.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Describes user cup. Used in local data base.
 */
open class CupEntity(

    @PrimaryKey
    var id: String? = UUID.randomUUID().toString(),


    var capacity: Long? = 0,

    var cupTypeId: Long? = null,

    var drinkTypeId: Long? = null,

    var isFavourite: Boolean? = false

): RealmObject() {

    /**
     * Compares exactly the fields that hashCode mixes, so equal objects always get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CupEntity) return false
        if (id != other.id) return false
        if (capacity != other.capacity) return false
        if (cupTypeId != other.cupTypeId) return false
        if (drinkTypeId != other.drinkTypeId) return false
        if (isFavourite != other.isFavourite) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash. A null field adds 0, which fits equals because equals
        // treats two nulls as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (capacity?.hashCode() ?: 0)
        result = 31 * result + (cupTypeId?.hashCode() ?: 0)
        result = 31 * result + (drinkTypeId?.hashCode() ?: 0)
        result = 31 * result + (isFavourite?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CupEntity(id=$id, capacity=$capacity, cupTypeId=$cupTypeId," +
                " drinkTypeId=$drinkTypeId, isFavourite=$isFavourite)"
    }
}
