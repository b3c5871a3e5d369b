/*
 * Realm migration that adds two tables: DrinkEntity, filled with a copy of each row of the
 * existing Drink table, and CupEntity, seeded with five starter cups. Numeric fields are added as
 * primitives and then made nullable. The steps run in a fixed order, because each table must exist
 * before rows are created in it.
 */
package com.ab.drinkwaterapp.data.db

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.UUID

class DBMigrationHelper : RealmMigration {

    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        migration2to3(realm)
    }

    /**
     * DrinkEntity is created before the Drink transform because copyDrinkRow writes its rows into
     * it.
     */
    private fun migration2to3(realm: DynamicRealm) {
        realm.schema
            .create("DrinkEntity")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField("day", Int::class.javaPrimitiveType).setNullable("day", true)
            .addField("month", Int::class.javaPrimitiveType).setNullable("month", true)
            .addField("year", Int::class.javaPrimitiveType).setNullable("year", true)
            .addField("hour", Int::class.javaPrimitiveType).setNullable("hour", true)
            .addField("min", Int::class.javaPrimitiveType).setNullable("min", true)
            .addField("capacity", Long::class.javaPrimitiveType).setNullable("capacity", true)
            .addField("typeCup", Long::class.javaPrimitiveType).setNullable("typeCup", true)

        // КОПИРУЕТ запись целиком, не помечая на удаление
        realm.schema.get("Drink")?.transform { copyDrinkRow(realm, it) }

        // This id is a primary key but, unlike DrinkEntity's id, is not marked required.
        realm.schema.create("CupEntity")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("capacity", Long::class.javaPrimitiveType).setNullable("capacity", true)
            .addField("cupTypeId", Long::class.javaPrimitiveType).setNullable("cupTypeId", true)
            .addField("drinkTypeId", Long::class.javaPrimitiveType).setNullable("drinkTypeId", true)
            .addField("isFavourite", Boolean::class.javaPrimitiveType).setNullable("isFavourite", true)

        // Each capacity doubles as the cup type id, so the 150 cup gets capacity 150 and cupTypeId
        // 150. Every seeded cup gets drinkTypeId 1, is not favourite, and has a random UUID string
        // as its id.
        val initCups = listOf(50L, 100L, 150L, 200L, 300L)
        initCups.forEach { capacity ->
            with(realm.createObject("CupEntity", UUID.randomUUID().toString())) {
                setLong("capacity", capacity)
                setLong("cupTypeId", capacity)
                setLong("drinkTypeId", 1L)
                setBoolean("isFavourite", false)
            }
        }
    }

    companion object {
        /**
         * Keeps the row's id, and writes the old type_cup column to typeCup.
         */
        private fun copyDrinkRow(newRealm: DynamicRealm, row: DynamicRealmObject) {
            with(newRealm.createObject("DrinkEntity", row.getString("id"))) {
                setInt("day", row.getInt("day"))
                setInt("month", row.getInt("month"))
                setInt("year", row.getInt("year"))
                setInt("hour", row.getInt("hour"))
                setInt("min", row.getInt("min"))
                setLong("capacity", row.getLong("capacity"))
                setLong("typeCup", row.getLong("type_cup"))
            }
        }
    }
}
