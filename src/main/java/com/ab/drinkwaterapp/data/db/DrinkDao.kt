/*
 * Reads and writes drink records in Realm. Most suspend methods run one transaction on
 * Dispatchers.IO, query through the private helpers at the bottom, and either return copyFromRealm
 * copies or sum inside the transaction, so callers never hold managed objects. The Live and Flow
 * variants instead query this DAO's own realm asynchronously and keep emitting as data changes.
 * Months are stored 1-based: the Live and Flow variants add 1 to the month they get, while every
 * other query matches the month exactly as passed.
 */
package com.ab.drinkwaterapp.data.db

import androidx.lifecycle.LiveData
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.utils.logger.Log
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.executeTransactionAwait
import io.realm.kotlin.toFlow
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.ArrayList
import java.util.Calendar

class DrinkDao(
    private val realm: Realm
) {

    /**
     * An unknown id only logs a warning; nothing is thrown.
     */
    suspend fun deleteDrink(id: String) {
        Log.i("Delete drink. Id = ${id};")

        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            val drink = getDrink(realmTransaction, id)
            if (drink != null) {
                drink.deleteFromRealm()
            } else Log.w("Failed to delete record. Can't find it in DB. ID = $id")
        }

    }

    /**
     * hour and min are overwritten even when null, capacity is always replaced, and typeCup is
     * left unchanged.
     */
    suspend fun editDrink(id: String, tmpHour: Int?, tmpMin: Int?, cap: Long) {
        Log.i("Edit drink. Id = ${id};")

        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            val drink = getDrink(realmTransaction, id)
            if (drink != null) {
                with(drink) {
                    hour = tmpHour
                    min = tmpMin
                    capacity = cap
                }
                realmTransaction.insertOrUpdate(drink)

            } else Log.w("Failed to edit drink, cant find origin in DB")
        }
    }

    /**
     * Days come back in query order without repeats, e.g. stored days 3, 3, null, 5 give [3, 5].
     */
    suspend fun getAllDrinkDaysByMonth(month: Int, year: Int): List<Int> {
        val distinctDays = ArrayList<Int>()


        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            val list = getDrinksByMonth(realmTransaction, month, year)
            list.map { it.day }.distinct().filterNotNull().also {
                // Day 0 is only logged, not removed, so it can still reach the caller.
                if (it.contains(0)) Log.w("Some error with getting drink days by month. Contains days with number 0. (Default value in model). Days = $it")

                distinctDays.addAll(it)
            }
        }
        return distinctDays
    }

    /**
     * Returns a detached copy, or null when no record has that id.
     */
    suspend fun getDrink(id: String): DrinkEntity? {
        var drink: DrinkEntity? = null
        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            drink = getDrink(
                db = realmTransaction,
                id = id
            )?.let { realmTransaction.copyFromRealm(it) }
        }
        return drink
    }

    /**
     * m is matched as stored (1-based), unlike getDrinksByDayLive where m is 0-based.
     */
    suspend fun getDrinksByDay(i: Int, m: Int, y: Int): List<DrinkEntity> {
        var list: List<DrinkEntity> = ArrayList()

        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            list = realmTransaction.copyFromRealm(getDrinksByDay(realmTransaction, i, m, y))
        }
        return list
    }


    fun getDrinksByDayLive(i: Int, m: Int, y: Int): LiveData<RealmResults<DrinkEntity>> {
        val query = realm.where(DrinkEntity::class.java)
        query.equalTo("day", i)
        // With a 0-based month, m = 0 matches records stored with month 1.
        query.equalTo("month", m + 1) // stored months are 1-based
        query.equalTo("year", y)

        val results = query.findAllAsync()

        return results.asLiveData()
    }

    fun getDrinksByDayFlow(i: Int, m: Int, y: Int): Flow<List<DrinkEntity>> {
        val query = realm.where(DrinkEntity::class.java)
        query.equalTo("day", i)
        query.equalTo("month", m + 1) // stored months are 1-based
        query.equalTo("year", y)

        val results = query.findAllAsync()

        // Each emission is copied into a plain list, so collectors get a list rather than the live
        // results object.
        return results.toFlow().map { it.toList() }
    }

    suspend fun getDrinksByMonth(month: Int, year: Int): List<DrinkEntity> {
        var list: List<DrinkEntity> = ArrayList()
        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            list = realmTransaction.copyFromRealm(getDrinksByMonth(realmTransaction, month, year))
        }
        return list
    }


    /**
     * Copies the whole day's records just to count them.
     */
    suspend fun getDrinkTimesPerDay(day: Int, month: Int, year: Int): Int {
        return getDrinksByDay(day, month, year).count()
    }

    suspend fun getTotalDrinkByDay(day: Int, month: Int, year: Int): Long {
        var totalCapacity = 0L

        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            totalCapacity = getDrinksByDay(realmTransaction, day, month, year).sumOf { it.capacity ?: 0L }
        }

        return totalCapacity
    }

    suspend fun getTotalDrinkByMonth(month: Int, year: Int): Long {
        var totalCapacity = 0L

        realm.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->
            totalCapacity = getDrinksByMonth(realmTransaction, month, year).sumOf { it.capacity ?: 0L }
        }

        return totalCapacity
    }


    /**
     * Not suspend: the transaction runs on the calling thread, and the date and time come from the
     * device clock at the moment of the call.
     */
    fun saveDrink(capacity: Long) {
        Log.i("Save drink. Capacity = $capacity")
        realm.executeTransaction { realmTransaction ->
            val c = Calendar.getInstance()
            realmTransaction.insert(
                DrinkEntity(
                    day = c[Calendar.DAY_OF_MONTH],
                    month = c[Calendar.MONTH] + 1,
                    year = c[Calendar.YEAR],
                    hour = c[Calendar.HOUR_OF_DAY],
                    min = c[Calendar.MINUTE],
                    capacity = capacity,
                    typeCup = capacity,
                )
            )
        }
    }

    /**
     * Returns a managed object, so callers edit or delete it inside the same transaction.
     */
    private fun getDrink(db: Realm, id: String): DrinkEntity? {
        return db.where(DrinkEntity::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    private fun getDrinksByDay(db: Realm, day: Int, month: Int, year: Int): List<DrinkEntity> {
        return db.where<DrinkEntity>()
            .equalTo("day", day)
            .equalTo("month", month)
            .equalTo("year", year)
            .findAll().toList()
    }

    private fun getDrinksByMonth(db: Realm, month: Int, year: Int): List<DrinkEntity> {
        return db.where<DrinkEntity>()
            .equalTo("month", month)
            .equalTo("year", year)
            .findAll().toList()
    }
}
