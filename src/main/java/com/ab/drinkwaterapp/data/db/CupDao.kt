/*
 * Stores, edits, deletes and streams cup records in Realm, converting between the CupModel used by
 * callers and the CupEntity rows kept in the database. saveCup writes in a blocking transaction.
 * editCup and deleteCup suspend, and they look up the row by id inside their own transaction
 * through getCup. getAllCupsFlow maps each emitted result set to models. The nested Mapper does
 * both conversions; it replaces missing or unknown stored values with defaults and a warning, and
 * fails only on a missing id.
 */
package com.ab.drinkwaterapp.data.db

import com.ab.drinkwaterapp.data.db.entity.CupEntity
import com.ab.drinkwaterapp.enums.TypeCup
import com.ab.drinkwaterapp.enums.TypeDrink
import com.ab.drinkwaterapp.model.CupModel
import com.ab.drinkwaterapp.utils.logger.Log
import io.realm.Realm
import io.realm.kotlin.executeTransactionAwait
import io.realm.kotlin.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("SameParameterValue")
class CupDao(
    private val realm: Realm
) {
    private val mapper = Mapper()

    /**
     * Uses insert rather than insertOrUpdate, so the new row is never merged into an existing one.
     */
    fun saveCup(cup: CupModel) {
        Log.i("Save cup. Cup = $cup")
        realm.executeTransaction {
            val cupEntity = mapper.toEntity(cup)
            it.insert(cupEntity)
            Log.i("Save cup = $cupEntity")
        }
    }

    /**
     * Overwrites the stored row's capacity, cup type, drink type and favourite flag with those of
     * modifiedCup, and the stored id stays unchanged. If no row matches oldId, only a warning is
     * logged and nothing is written.
     */
    suspend fun editCup(oldId: String, modifiedCup: CupModel) {
        Log.i("Edit cup. Id = $oldId; New cup = $modifiedCup")
        realm.executeTransactionAwait(Dispatchers.IO) {
            val origin = getCup(it, oldId)
            if (origin != null) {
                val newEntity = mapper.toEntity(modifiedCup)

                with(origin) {
                    capacity = newEntity.capacity
                    cupTypeId = newEntity.cupTypeId
                    drinkTypeId = newEntity.drinkTypeId
                    isFavourite = newEntity.isFavourite
                }

                it.insertOrUpdate(origin)
                Log.i("Edit cup = $origin")
            } else {
                Log.w("Failed to edit ${CupEntity::class.simpleName}, cant find origin in DB")
            }
        }
    }

    /**
     * A missing row only logs a warning and deletes nothing.
     */
    suspend fun deleteCup(id: String) {
        Log.i("Delete cup. Id = $id")
        runCatching {
            realm.executeTransactionAwait {
                val cup = getCup(it, id)
                if (cup != null) {
                    Log.i("Delete cup = $cup")
                    cup.deleteFromRealm()
                } else {
                    Log.w("Failed to delete record of ${CupEntity::class.simpleName}. Can't find it in DB. ID = $id")
                }
            }
        }.onFailure {
            // IllegalStateException is swallowed, any other failure is rethrown
            if (it !is IllegalStateException) throw it
        }
    }

    fun getAllCupsFlow(): Flow<List<CupModel>> {
        // The flow emits the full cup list on each change.
        val query = realm.where(CupEntity::class.java)
        // The live results are copied into a plain List before mapping, because the mapper takes a
        // List.
        return query.findAll().toFlow()
            .map { resultList -> resultList.toList() }
            .map { entities -> mapper.toModel(entities) }
    }

    /**
     * Queries the Realm passed in, which is the transaction's own instance, so callers can change
     * or delete the returned entity there.
     */
    private fun getCup(db: Realm, id: String): CupEntity? {
        return db.where(CupEntity::class.java).equalTo("id", id).findFirst()
    }

    internal class Mapper {

        /**
         * Only capacity, the two type ids and the favourite flag are copied into the entity.
         */
        fun toEntity(model: CupModel): CupEntity {
            return CupEntity(
                capacity = model.capacity,
                cupTypeId = model.cupType.type,
                drinkTypeId = model.drinkType.typeDrink,
                isFavourite = model.isFavourite
            )
        }

        fun toModel(entity: CupEntity): CupModel {
            // A null id throws IllegalArgumentException. For example, a row with null capacity and
            // a cupTypeId that matches no TypeCup maps to capacity 0 and TypeCup.CAP50, with a
            // warning for each.
            val id = requireNotNull(entity.id) { "Get db entity without ID. $entity" }
            val capacity = entity.capacity ?: run {
                Log.w("Get cup with empty capacity")
                0L
            }
            val cupType = TypeCup.values().find {
                it.type == entity.cupTypeId
            }
                ?: run {
                    Log.w("Can't get data for cupType;Entity = $entity")
                    TypeCup.CAP50
                }

            val drinkType = TypeDrink.values().find {
                it.typeDrink == entity.drinkTypeId
            }
                ?: run {
                    Log.w("Can't get data for drinkType;Entity = $entity")
                    TypeDrink.WATER
                }

            // A null flag reads as not favourite, without a warning.
            val isFavourite = entity.isFavourite ?: false

            return CupModel(
                id,
                capacity,
                cupType,
                drinkType,
                isFavourite
            )
        }

        fun toModel(
            entities: List<CupEntity>
        ): List<CupModel> {
            return entities.map { toModel(it) }
        }
    }
}
