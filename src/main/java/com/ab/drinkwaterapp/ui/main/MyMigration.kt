/*
 * Upgrades the Realm schema when opening a database created at version 0. It adds a Cup class and
 * links it from Drink through a new cups list. Databases at any other old version pass through
 * with no schema change.
 */
package com.ab.drinkwaterapp.ui.main

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

class MyMigration  : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // DynamicRealm exposes an editable schema
        val schema: RealmSchema = realm.getSchema()

        // Migrate from version 0
        if (oldVersion == 0L) {
            // The id field is the primary key; the other four fields are non-null primitive
            // columns.
            val cupSchema: RealmObjectSchema = schema.create("Cup")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("type_cup", Int::class.javaPrimitiveType!!)
                .addField("type_drink", Int::class.javaPrimitiveType!!)
                .addField("capacity", Int::class.javaPrimitiveType!!)
                .addField("is_fav", Boolean::class.javaPrimitiveType!!)

            // Drink must already exist in the version-0 schema; otherwise !! throws and the
            // migration fails.
            val drink: RealmObjectSchema = schema.get("Drink")!!
            val cup: RealmObjectSchema = schema.get("Cup")!!

            drink.addRealmListField(
                "cups",
                cup
            )
        }
    }

}
