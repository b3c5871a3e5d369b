/*
 * Holds one log record and renders it as a single fixed-width text line. toString formats the
 * time, turns the numeric level into a name, pads the message and thread to minimum widths and
 * appends extras and exception only when present.
 */
package com.ab.drinkwaterapp.utils.logger.local

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class AppLog(
    val id: Long,
    val time: Long,
    val logType: Int?,
    val message: String?,
    val caller: String?,
    val extras: String?,
    val exception: String?,
    val thread: String?
) {

    companion object {
        const val CALL_DEFAULT_LENGTH = 50
        const val MESSAGE_DEFAULT_LENGTH = 150
        const val THREAD_DEFAULT_LENGTH = 50
        const val DATE_PATTERN_KIBANA = "yyyy.MM.dd HH:mm:ss"

        /**
         * Maps the numeric levels 2 through 7 to level names. Any other value, including null,
         * gives an empty string, which still takes a 10-character column in toString.
         */
        fun convertLogType(logType: Int?) = when (logType) {
            2 -> "Verbose"
            3 -> "Debug"
            4 -> "Info"
            5 -> "Warn"
            6 -> "Error"
            7 -> "Assert"
            else -> ""
        }
    }

    override fun toString(): String {
        val dateFormat = SimpleDateFormat(DATE_PATTERN_KIBANA, Locale.ENGLISH)
        val dateTime = dateFormat.format(Date(time))
        val stringLogType = convertLogType(logType)
        val paddedMessage = message?.run {
            // Pads the text to at least 150 characters plus one space. For a 10-character message
            // the width is 150 - 10 + 1 = 141, so %2$141s prints the empty second argument as 141
            // spaces, giving 151 characters. A 200-character message gets width 1 and only one
            // trailing space.
            var length = if (this.length > MESSAGE_DEFAULT_LENGTH) this.length else MESSAGE_DEFAULT_LENGTH
            "%s%2\$${length - this.length + 1}s".format(message, "")
        } ?: ""
        val paddedThread = thread?.run {
            var length = if (this.length > THREAD_DEFAULT_LENGTH) this.length else THREAD_DEFAULT_LENGTH
            "%s%2\$${length - this.length + 1}s".format(thread, "")
        } ?: ""
        // Extras holding the literal text "null" count as absent, like a real null.
        val stringExtras = if (extras != null && extras != "null") "EXTRAS: $extras;" else ""
        val stringException = if (exception != null) "Exception: $exception;" else ""

        // The caller is left-aligned in a 50-character column. A null caller prints as the text
        // "null".
        return "%s   %-10s %-${CALL_DEFAULT_LENGTH}s %s  %s %s   %s".format(
            dateTime,
            stringLogType,
            caller,
            paddedMessage,
            stringExtras,
            stringException,
            paddedThread)
    }

}
