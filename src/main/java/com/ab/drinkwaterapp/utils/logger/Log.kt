package com.ab.drinkwaterapp.utils.logger

import com.google.gson.JsonObject

/**
 * Entry point for logging; forwards messages to the registered loggers.
 */
object Log {

    /**
     * Unset until initialize; before that, each level falls back to android.util.Log.
     */
    private lateinit var loggers: Array<out Logger>

    const val DEFAULT_LOG_TAG = "WATER_TAG"

    fun initialize(vararg loggers: Logger) {
        // Immediately overwritten by the next line; each call replaces the previous set of
        // loggers.
        if (!this::loggers.isInitialized) this.loggers = emptyArray()
        this.loggers = loggers
    }

    /**
     * @param t The throwable to be logged.
     */
    fun e(t: Throwable) {
        e(null, exception = t)
    }

    /**
     * @param message The message you would like logged.
     * @param extras Objects payload that should be logged alongside the message.
     * @param exception An exception to log.
     */
    fun e(message: String?, extras: JsonObject? = null, exception: Throwable? = null) {
        if (this::loggers.isInitialized) {
            loggers.forEach { it.e(message, extras, exception) }
        } else {
            // A null message or extras is concatenated as the text "null".
            android.util.Log.e(DEFAULT_LOG_TAG, message + extras, exception)
        }
    }

    /**
     * @param t The throwable to be logged.
     */
    fun w(t: Throwable) {
        w(null, exception = t)
    }

    /**
     * @param message The message you would like logged.
     * @param extras Objects payload that should be logged alongside the message.
     * @param exception An exception to log.
     */
    fun w(message: String?, extras: JsonObject? = null, exception: Throwable? = null) {
        if (this::loggers.isInitialized) {
            loggers.forEach { it.w(message, extras, exception) }
        } else {
            android.util.Log.w(DEFAULT_LOG_TAG, message + extras, exception)
        }
    }

    /**
     * @param message The message you would like logged.
     * @param extras Objects payload that should be logged alongside the message.
     * @param exception An exception to log.
     */
    fun i(message: String?, extras: JsonObject? = null, exception: Throwable? = null) {
        if (this::loggers.isInitialized) {
            loggers.forEach { it.i(message, extras, exception) }
        } else {
            android.util.Log.i(DEFAULT_LOG_TAG, message + extras, exception)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initialize.
     */
    fun addLogger(logger: Logger) { loggers = arrayOf(*loggers, logger) }

    /**
     * Logging base abstract class. Should be extended by all loggers.
     */
    abstract class Logger {
        /**
         * Whether all log levels should be logged.
         */
        var isLogAllLevels: Boolean = false

        /**
         * Returns the caller's source file and line number.
         */
        val logCaller: String?
            get() = Thread.currentThread().stackTrace.let { trace ->
                trace.last { it.className == Log::class.java.name }
                    .run {
                        // The frame right after the last Log frame is the first one outside Log,
                        // i.e. the code that called Log.
                        trace.indexOf(this) + 1
                    }.let { index ->
                        index to "\\w+.\\w+:\\d+".toRegex().find(trace[index].toString())
                    }.second?.value
            }

        /**
         * @param message The message you would like logged.
         * @param extras Objects payload that should be logged alongside the message.
         * @param exception An exception to log.
         */
        abstract fun e(message: String?, extras: JsonObject? = null, exception: Throwable? = null)

        /**
         * @param message The message you would like logged.
         * @param extras Objects payload that should be logged alongside the message.
         * @param exception An exception to log.
         */
        abstract fun w(message: String?, extras: JsonObject? = null, exception: Throwable? = null)

        /**
         * @param message The message you would like logged.
         * @param extras Objects payload that should be logged alongside the message.
         * @param exception An exception to log.
         */
        abstract fun i(message: String?, extras: JsonObject? = null, exception: Throwable? = null)
    }
}
