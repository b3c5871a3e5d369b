/*
 * Robolectric tests of Database and its drink and cup DAOs, run under a plain Application so that
 * the app's own startup code does not run. Each test opens the database through open() and calls
 * the DAOs inside runBlocking. The tests check saving, querying by date, editing, deleting and
 * Flow updates. They also check that data outlasts stop and reopen, and that an old store file is
 * imported and default cups are seeded.
 */
package com.ab.drinkwaterapp.data.db

import android.app.Application
import com.ab.drinkwaterapp.enums.TypeCup
import com.ab.drinkwaterapp.enums.TypeDrink
import com.ab.drinkwaterapp.model.CupModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val now = Calendar.getInstance()
    private val day = now[Calendar.DAY_OF_MONTH]
    /**
     * Calendar months start at 0, so this holds the month as 1 to 12, the form the day queries
     * take.
     */
    private val month = now[Calendar.MONTH] + 1
    private val year = now[Calendar.YEAR]

    /**
     * Database.create(context) runs only for its effect; the test uses the Database() built
     * afterwards.
     */
    private fun open(): Database = Database.create(context).let { Database() }

    @Test
    fun drinksAreSavedQueriedEditedAndDeleted() = runBlocking {
        val drinks = open().drinkDao()
        // The test expects both drinks to be filed under today's date.
        drinks.saveDrink(250)
        drinks.saveDrink(100)
        val (first, second) = drinks.getDrinksByDay(day, month, year)
        // The checks read this as hour 7 and 400 ml, so the day total becomes 400 plus the other
        // drink, for example 500 if that is the 100 ml one.
        drinks.editDrink(first.id, 7, 5, 400)
        assertEquals(7, drinks.getDrink(first.id)!!.hour)
        assertEquals(400L + second.capacity!!, drinks.getTotalDrinkByDay(day, month, year))
        drinks.deleteDrink(second.id)
        // The Flow query is given month - 1, a zero-based month, unlike getDrinksByDay above.
        assertEquals(listOf(first.id), drinks.getDrinksByDayFlow(day, month - 1, year).first().map { it.id })
    }

    @Test
    fun cupsAreSavedEditedDeletedAndFlowed() = runBlocking {
        val cups = open().cupDao()
        // onEach saves a cup only while the list is empty, so take(2) collects the empty list and
        // then the one-cup list from after the save; withTimeout fails the test if that second
        // emission never comes.
        val seen = cups.getAllCupsFlow()
            .onEach { if (it.isEmpty()) cups.saveCup(CupModel(capacity = 200, cupType = TypeCup.CAP200, drinkType = TypeDrink.TEA, isFavourite = true)) }
            .take(2).let { withTimeout(10_000) { it.toList() } }
        assertEquals(listOf(0, 1), seen.map { it.size })
        val id = seen[1].single().id
        cups.editCup(id, CupModel(capacity = 300, cupType = TypeCup.CAP300, drinkType = TypeDrink.WATER, isFavourite = false))
        // The comparison is of whole CupModel values, so every edited field and the unchanged id
        // must match.
        assertEquals(CupModel(id, 300, TypeCup.CAP300, TypeDrink.WATER, false), cups.getAllCupsFlow().first().single())
        cups.deleteCup(id)
        assertTrue(cups.getAllCupsFlow().first().isEmpty())
    }

    @Test
    fun dataSurvivesReopening() = runBlocking {
        val db = open()
        db.drinkDao().saveDrink(300)
        // stop() closes this instance, so the 300 ml must come back through a newly opened one.
        db.stop()
        assertEquals(300L, open().drinkDao().getTotalDrinkByMonth(month, year))
    }

    @Test
    fun oldDrinksAreMigratedAndCupsSeeded() = runBlocking {
        // An old-format store file is written before the first open, so the open must import its
        // one drink.
        File(context.filesDir, "default.realm").writeText(
            """{"version":2,"tables":{"Drink":{"a1":{"id":"a1","day":3,"month":4,"year":2020,"hour":8,"min":30,"capacity":250,"type_cup":250}}}}"""
        )
        val db = open()
        val drink = db.drinkDao().getDrinksByDay(3, 4, 2020).single()
        assertEquals(listOf("a1", 8, 30, 250L, 250L), listOf(drink.id, drink.hour, drink.min, drink.capacity, drink.typeCup))
        db.stop()
        // The reopened database holds five seeded cups in ascending order; the old drink's 250 ml
        // cup type adds no cup.
        assertEquals(listOf(50L, 100L, 150L, 200L, 300L), open().cupDao().getAllCupsFlow().first().map { it.capacity })
    }
}
