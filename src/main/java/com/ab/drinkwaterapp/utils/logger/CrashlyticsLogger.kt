/*
 * Formats each message with time, caller and level tag, keeps the latest 1000 in a shared history,
 * and forwards it to Firebase Crashlytics. Info messages only become Crashlytics log lines. Errors
 * and warnings are also recorded as non-fatal exceptions whose stack begins at the calling code.
 * After each one, the whole history is replayed as log lines.
 */
package com.ab.drinkwaterapp.utils.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.collections.ArrayDeque

class CrashlyticsLogger(
    private val getCurrentDate: (() -> Date)? = null
) : Log.Logger() {

    /**
     * Bounded at HISTORY_SIZE entries; the oldest entry is dropped first. Guarded by itself, as
     * threads log concurrently.
     */
    private val history = ArrayDeque<String>()

    private fun addToHistory(msg: String) = synchronized(history) {
        history.add(msg)
        if (history.size > HISTORY_SIZE) {
            history.removeFirst()
        }
    }

    fun getCurrentTime(date: Date): String {
        // A new formatter is made on each call because SimpleDateFormat holds mutable state and
        // cannot be shared across threads.
        val formatter = SimpleDateFormat(TIME_PATTERN, Locale.US)
        return try {
            formatter.format(date)
        } catch (e: Exception) {
            date.toString()
        }
    }

    private fun buildMessageString(message: String?, extras: JsonObject?): String {
        val extrasString = extras?.let { "EXTRAS: $it;" } ?: ""
        val time = getCurrentDate?.invoke() ?: Calendar.getInstance().time
        // Example with no extras: "14:05:09 (MainActivity.kt:42)  Added; ". The extras part is
        // empty here.
        return "${getCurrentTime(time)} ${addClassPrefix(message)}; $extrasString"
    }

    private fun addClassPrefix(message: String?): String = "($logCaller)  $message"

    private fun prepareObjectForLog(tag: String, message: String?, t: Throwable?): String {
        if (message.isNullOrBlank() && t == null) return ""

        // For example, this gives "[ERROR] <built message>; timeout; refused;" when the
        // exception's message is "timeout" and its cause's message is "refused".
        return mutableListOf(tag).apply {
            message?.let { add("$message;") }
            t?.message?.let { add("$it;") }
            t?.cause?.message?.also { add("$it;") }
        }.joinToString(" ")
    }

    override fun e(message: String?, extras: JsonObject?, exception: Throwable?) {
        prepareObjectForLog(ERROR_TAG, buildMessageString(message, extras), exception).also {
            addToHistory(it)
            sendToCrashlytics(it, exception)
        }
    }

    override fun w(message: String?, extras: JsonObject?, exception: Throwable?) {
        prepareObjectForLog(WARNING_TAG, buildMessageString(message, extras), exception).also {
            addToHistory(it)
            sendToCrashlytics(it, exception)
        }
    }

    override fun i(message: String?, extras: JsonObject?, exception: Throwable?) {
        prepareObjectForLog(INFO_TAG, buildMessageString(message, extras), exception).also {
            addToHistory(it)
            FirebaseCrashlytics.getInstance().log(it)
        }
    }

    private fun sendToCrashlytics(msg: String, t: Throwable?) {
        val e = if (t != null) Throwable(msg, t) else Throwable(msg)
        // Drops the logging frames from the top of the stack trace
        val firstNotLog = e.stackTrace.indexOfFirst {
            !it.className.contains(LOG_KEYWORD, ignoreCase = true) and
                !it.methodName.contains(LOG_KEYWORD, ignoreCase = true)
        }
        // A result of -1 (every frame matches) or 0 leaves the trace as it is.
        e.stackTrace = e.stackTrace.drop(if (firstNotLog > 0) firstNotLog else 0).toTypedArray()
        sendToCrashlytics(e)
    }

    private fun sendToCrashlytics(t: Throwable) {
        FirebaseCrashlytics.getInstance().apply {
            recordException(t)
        }
        setLogHistory(history)
    }

    private fun setLogHistory(history: List<String>) {
        // Copies the history under the lock so the Crashlytics calls run without holding it. The
        // parameter shadows the field but is the same deque passed in by sendToCrashlytics.
        synchronized(history) { history.toList() }.forEach {
            FirebaseCrashlytics.getInstance().log(it)
        }
    }

    companion object {
        private const val TIME_PATTERN = "HH:mm:ss"
        private const val LOG_KEYWORD = "log"

        private const val INFO_TAG = "[INFO]"
        private const val WARNING_TAG = "[WARNING]"
        private const val ERROR_TAG = "[ERROR]"

        private const val HISTORY_SIZE = 1000
    }
}
