package com.ab.drinkwaterapp

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import com.ab.drinkwaterapp.data.db.Database
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.model.Weight
import com.ab.drinkwaterapp.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app as Android would in the tests: the Application from the manifest, then MainActivity.
 */
object AppDriver {
    /**
     * The cast fails under a test config that replaces App, such as plain Application.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Runs the main looper and lets background work finish for about [millis] of app time. */
    fun settle(millis: Long = 500) {
        var left = millis
        do {
            // Idles the main looper in 100 ms slices and sleeps as long in real time so background
            // threads move on. It runs at least once. Example: 250 gives 100, 100, then 50.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
            Thread.sleep(minOf(left, 100))
            left -= 100
        } while (left > 0)
    }

    /**
     * setup() runs create, start and resume. splashMillis then lets the splash move on.
     */
    fun launch(intent: Intent = Intent(app, MainActivity::class.java), splashMillis: Long = 1_500): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle(splashMillis) }

    /** A first-run user who finished the setup: female, 60 kg, goal 2000 ml, default cup 200 ml. */
    fun setUpState(): StateModel = StateModel.createDefault().let {
        // Weight is in grams, so 60_000 is 60 kg.
        it.changeUser(it.user.copy(weight = Weight(60_000)))
            .changeDrink(it.drink.copy(dailyDrinkNorm = 2_000, defaultDrinkCapacity = 200))
    }

    /**
     * Blocks until stored, so a following launch reads this state.
     */
    fun saveState(state: StateModel = setUpState()) = runBlocking { app.stateHolder.saveStateSuspend(state) }

    fun state(): StateModel = app.stateHolder.state

    fun destination(controller: ActivityController<MainActivity>): Int? = Navigation
        .findNavController(controller.get().findViewById<FragmentContainerView>(R.id.nav_fragment))
        .currentDestination?.id

    /**
     * The !! fails when there is no nav host or it has no current fragment.
     */
    fun currentFragment(controller: ActivityController<MainActivity>): Fragment = controller.get().supportFragmentManager
        .findFragmentById(R.id.nav_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Takes only the first emission, the table as it is now.
     */
    fun cups() = runBlocking { Database().cupDao().getAllCupsFlow().first() }
}
