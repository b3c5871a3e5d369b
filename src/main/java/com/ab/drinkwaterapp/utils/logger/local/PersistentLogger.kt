/*
 * Keeps log lines in a local database without making the logging thread wait for storage. Each
 * e/i/w call turns its arguments into a LogRequest with the current time, caller and thread name,
 * and appends it to a queue guarded by a lock. A low-priority background thread, started when the
 * logger is built, waits on that queue and moves all pending requests into its buffer. It then
 * maps them to AppLogEntity rows and inserts them through the DAO. The companion builds a separate
 * data source over the same database for reading and pruning logs.
 */
package com.ab.drinkwaterapp.utils.logger.local

import android.content.Context
import androidx.lifecycle.LiveData
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.gson.JsonObject
import java.util.Calendar

class PersistentLogger(applicationContext: Context) : Log.Logger() {
    private val logRequestQueue: LogRequestsQueue = LogRequestsQueue()

    private val appLogDao: AppLogDao = LogsDatabase.getDatabaseInstance(applicationContext).appLogDao()

    /**
     * Although lazy, the init block touches this property, so the thread is created and started as
     * soon as the logger is constructed.
     */
    private val persistLogsThread: PersistLogsThread by lazy {
        PersistLogsThread(
            logRequestQueue, appLogDao
        )
            .apply {
                priority = Thread.MIN_PRIORITY
            }
    }

    init {
        persistLogsThread.start()
    }

    /**
     * A null extras becomes the text "null" through Kotlin's nullable toString, and the throwable
     * is stored as its full stack trace text.
     */
    private fun buildLogRequest(logType: Int, message: String?, extras: JsonObject?, throwable: Throwable?): LogRequest {
        return LogRequest(
            System.currentTimeMillis(),
            logType,
            logCaller,
            message,
            extras.toString(),
            throwable?.stackTraceToString(),
            Thread.currentThread().name
        )
    }

    private fun write(logRequest: LogRequest) {
        logRequestQueue.add(logRequest)
    }

    class PersistLogsThread(private val requests: LogRequestsQueue, private val appLogDao: AppLogDao) :
        Thread(PERSIST_LOGS_THREAD_NAME) {

        private val buffer: MutableList<LogRequest> = ArrayList()

        /**
         * The buffer is cleared only after a successful insert, so a failed batch stays and is
         * inserted again with the next batch, for example 2 failed plus 3 new gives 5.
         */
        override fun run() {
            while (!interrupted()) {
                requests.blockForRequests(buffer)

                try {
                    android.util.Log.i(
                        PERSIST_LOGS_THREAD_NAME,
                        "Count of wrote logs = ${appLogDao.insert(mapToAppLogEntity(buffer)).size}"
                    )
                    buffer.clear()
                } catch (e: Throwable) {
                    Log.e("Failed ro save local log.", exception = e)
                }
            }
        }

        private fun mapToAppLogEntity(requests: List<LogRequest>): List<AppLogEntity> =
            requests.map {
                AppLogEntity(
                    time = it.time,
                    logType = it.logType,
                    caller = it.caller,
                    message = it.message,
                    extras = it.extras,
                    exception = it.exception,
                    thread = it.thread)
            }

        fun isBufferEmpty() = buffer.isEmpty()

        companion object {
            const val PERSIST_LOGS_THREAD_NAME = "ondinnonk-logger"
        }
    }

    class LogRequestsQueue {
        private val logs: MutableList<LogRequest> = mutableListOf()

        private  val logLock = Object()

        /**
         * notify wakes the consumer if it is waiting in blockForRequests, and both sides use the
         * same lock.
         */
        fun add(entry: LogRequest) {
            synchronized(logLock) {
                logs.add(entry)
                logLock.notify()
            }
        }

        /**
         * The wait sits in a while loop so that a wakeup with nothing queued waits again. All
         * pending entries move into the buffer and the queue is emptied under one lock, so an add
         * cannot slip in between and be lost. Three adds made while the thread is inserting arrive
         * later as one batch of three.
         */
        fun blockForRequests(buffer: MutableList<LogRequest>) {
            synchronized(logLock) {
                while (isLogsEmpty()) {
                    logLock.wait()
                }
                buffer.addAll(logs)
                logs.clear()
            }
        }

        fun isLogsEmpty() = logs.isEmpty()
    }

    /**
     * Deletes the lines logged before [outdatedTime], an absolute time as App.clearOldLogs passes it.
     */
    suspend fun deleteOutdatedLogs(outdatedTime: Long) {
        appLogDao.deleteOutdatedLogs(outdatedTime)
    }

    interface PersistentLogsDataSource {
        suspend fun getAppLogs(startTime: Long, endTime: Long): List<AppLog>?
        suspend fun getAllAppLogs(): List<AppLog>
        fun getLastAppLogs(time: Long): LiveData<List<AppLog>>
        suspend fun getCount(): Long
        suspend fun deleteOutdatedLogs(outdatedTime: Long)
    }

    companion object {
        /**
         * Each call builds a new data source, but the DAO comes from the same database instance
         * that the logger uses.
         */
        fun getPersistentLogsDataSource(applicationContext: Context) : PersistentLogsDataSource {
            return PersistentDataSourceImpl(
                applicationContext,
                LogsDatabase.getDatabaseInstance(applicationContext).appLogDao()
            )
        }
    }

    /**
     * e, i and w only queue the request, and each tags it with the matching android.util.Log level
     * constant.
     */
    override fun e(message: String?, extras: JsonObject?, exception: Throwable?) {
        write(buildLogRequest(android.util.Log.ERROR, message, extras, exception))
    }

    override fun i(message: String?, extras: JsonObject?, exception: Throwable?) {
        write(buildLogRequest(android.util.Log.INFO, message, extras, exception))
    }

    override fun w(message: String?, extras: JsonObject?, exception: Throwable?) {
        write(buildLogRequest(android.util.Log.WARN, message, extras, exception))
    }

    /**
     * This blocks the caller, checking every 500 ms, until the queue is empty and the worker's
     * buffer has been cleared by a successful insert. While inserts keep failing, the loop does
     * not end.
     */
    fun waitAllLogsWritten() {
        while (!logRequestQueue.isLogsEmpty() || !persistLogsThread.isBufferEmpty()) {
            Thread.sleep(500)
        }
    }

    data class LogRequest(
        var time: Long,
        var logType: Int?,
        var caller: String?,
        var message: String?,
        var extras: String?,
        var exception: String? = null,
        var thread: String?
    )
}
