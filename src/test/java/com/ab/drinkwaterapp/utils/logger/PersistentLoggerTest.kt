/*
 * Checks PersistentLogger's storage and pruning under a plain Application instead of the
 * manifest's one. One entry dated three days back is inserted straight through the DAO, and one is
 * logged through Log.i, with waitAllLogsWritten called before reading back. The reads keep only
 * these two messages, since other entries may exist. deleteOutdatedLogs with a cutoff two days
 * back must then remove only the older entry.
 */
package com.ab.drinkwaterapp.utils.logger

import android.app.Application
import com.ab.drinkwaterapp.utils.logger.local.AppLogEntity
import com.ab.drinkwaterapp.utils.logger.local.LogsDatabase
import com.ab.drinkwaterapp.utils.logger.local.PersistentLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistentLoggerTest {

    @Test
    fun logLinesAreStoredAndOnlyOutdatedOnesDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val logger = PersistentLogger(context)
        Log.initialize(logger)
        val dayMs = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            LogsDatabase.getDatabaseInstance(context).appLogDao().insert(listOf(
                AppLogEntity(time = now - 3 * dayMs, logType = 4, caller = null, message = "old", extras = null, thread = "t")
            ))
        }
        Log.i("fresh")
        // Log.i hands the line to the logger set by Log.initialize; reading before this wait could
        // miss it.
        withContext(Dispatchers.IO) { logger.waitAllLogsWritten() }

        val source = PersistentLogger.getPersistentLogsDataSource(context)
        val mine = listOf("old", "fresh")
        // The filter keeps storage order, so "old" must come back before "fresh".
        assertEquals(mine, withContext(Dispatchers.IO) { source.getAllAppLogs() }.map { it.message }.filter { it in mine })

        // The cutoff, now minus 2 days, lies between the old entry (now minus 3 days) and the
        // fresh one (at or after now).
        source.deleteOutdatedLogs(now - 2 * dayMs)
        assertEquals(listOf("fresh"), withContext(Dispatchers.IO) { source.getAllAppLogs() }.map { it.message }.filter { it in mine })
    }
}
