package com.ab.drinkwaterapp.data.db

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmFieldType
import io.realm.RealmMigration
import io.realm.internal.CheckedRow
import io.realm.internal.OsObject
import java.util.UUID

class DBMigrationHelper : RealmMigration {

    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        // Always runs the 2-to-3 steps, whatever oldVersion and newVersion are.
        migration2to3(realm)
    }

    private fun migration2to3(realm: DynamicRealm) {
        // DrinkEntity is created with a required string primary key and nullable numeric fields,
        // so copied rows can keep their old ids.
        realm.m
            .c("DrinkEntity")
            .a("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .a("day", Int::class.javaPrimitiveType).f("day", true)
            .a("month", Int::class.javaPrimitiveType).f("month", true)
            .a("year", Int::class.javaPrimitiveType).f("year", true)
            .a("hour", Int::class.javaPrimitiveType).f("hour", true)
            .a("min", Int::class.javaPrimitiveType).f("min", true)
            .a("capacity", Long::class.javaPrimitiveType).f("capacity", true)
            .a("typeCup", Long::class.javaPrimitiveType).f("typeCup", true)

        // КОПИРУЕТ запись целиком, не помечая на удаление
        realm.m.d("Drink")?.g { copyDrinkRow(realm, it) }

        // Unlike DrinkEntity, this id field is not marked required.
        realm.m.c("CupEntity")
            .a("id", String::class.java, FieldAttribute.PRIMARY_KEY)
            .a("capacity", Long::class.javaPrimitiveType).f("capacity", true)
            .a("cupTypeId", Long::class.javaPrimitiveType).f("cupTypeId", true)
            .a("drinkTypeId", Long::class.javaPrimitiveType).f("drinkTypeId", true)
            .a("isFavourite", Boolean::class.javaPrimitiveType).f("isFavourite", true)

        // Seeds five default cups; each capacity doubles as its cup type id, for example 200 gives
        // capacity 200 and cupTypeId 200.
        val initCups = listOf(50L, 100L, 150L, 200L, 300L)
        initCups.forEach { capacity ->
            val row = OsObject.createWithPrimaryKey(realm.m.h("CupEntity"), UUID.randomUUID().toString())
            with(DynamicRealmObject(realm, CheckedRow(row))) {
                g("capacity", capacity)
                g("cupTypeId", capacity)
                // Every seeded cup uses drink type id 1.
                g("drinkTypeId", 1L)
                // isFavourite = false
                a_5.e.i()
                // Writes false straight into the isFavourite column of the new row.
                val favouriteColumn = a_5.c.o("isFavourite")
                a_5.c.d(favouriteColumn, false)
            }
        }
    }

    companion object {
        private fun copyDrinkRow(newRealm: DynamicRealm, row: DynamicRealmObject) {
            // reads the string primary key "id" of the old row
            row.a_5.e.i()
            // Looks up the id column by name and reads its string value directly.
            val idColumn = row.a_5.c.o("id")
            val id = try {
                row.a_5.c.x(idColumn)
            } catch (e: IllegalArgumentException) {
                // On a bad read this checks that id is a string field, then rethrows the original
                // error, so the migration aborts.
                row.c("id", idColumn, RealmFieldType.STRING)
                throw e
            }

            // Reuses the old id as the new primary key, so every Drink row keeps its identity.
            val newRow = OsObject.createWithPrimaryKey(newRealm.m.h("DrinkEntity"), id)
            with(DynamicRealmObject(newRealm, CheckedRow(newRow))) {
                f("day", row.e("day"))
                f("month", row.e("month"))
                f("year", row.e("year"))
                f("hour", row.e("hour"))
                f("min", row.e("min"))
                g("capacity", row.e("capacity"))
                // Old field type_cup is renamed to typeCup here.
                g("typeCup", row.e("type_cup"))
            }
        }
    }
}
