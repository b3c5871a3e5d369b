/*
 * Writes each log call to Logcat under the shared tag as fixed-width columns. The caller is padded
 * to 50 characters, then the message to 150, then any extras, then the thread name to 50. A null
 * message is logged as empty.
 */
package com.ab.drinkwaterapp.utils.logger

import com.google.gson.JsonObject

class DetailedLogger : Log.Logger() {

    override fun i(message: String?, extras: JsonObject?, exception: Throwable?) {
        android.util.Log.i(Log.DEFAULT_LOG_TAG, createDetailMessage(message.orEmpty(), extras), exception)
    }

    override fun e(message: String?, extras: JsonObject?, exception: Throwable?) {
        android.util.Log.e(Log.DEFAULT_LOG_TAG, createDetailMessage(message.orEmpty(), extras), exception)
    }

    override fun w(message: String?, extras: JsonObject?, exception: Throwable?) {
        android.util.Log.w(Log.DEFAULT_LOG_TAG, createDetailMessage(message.orEmpty(), extras), exception)
    }

    private fun createDetailMessage(message: String = "", extras: JsonObject? = null): String {
        // padEnd only widens the text, so a longer message stays whole and pushes the later
        // columns right.
        val messageWithSpaces = "${message.padEnd(length = MESSAGE_DEFAULT_LENGTH)} "

        val threadName = Thread.currentThread().name
        val threadNameWithSpaces = "${threadName.padEnd(length = THREAD_DEFAULT_LENGTH)} "

        val extrasString = extras?.let { "EXTRAS: $it;" } ?: ""

        // Example: "(MainActivity.kt:42)" is left-aligned in 50 characters by %-50s. Three spaces
        // separate the extras from the thread name.
        return String.format(
            "%-${CALL_DEFAULT_LENGTH}s %s %s   %s",
            "($logCaller)",
            messageWithSpaces,
            extrasString,
            threadNameWithSpaces
        )
    }

    companion object {
        const val CALL_DEFAULT_LENGTH = 50
        const val MESSAGE_DEFAULT_LENGTH = 150
        const val THREAD_DEFAULT_LENGTH = 50
    }
}
