/*
 * Each call builds a fresh SimpleDateFormat in the default locale, so no formatter is shared
 * between threads. Failures surface as InvalidFormatException.
 */
package com.ab.drinkwaterapp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts between dates and text in a given pattern, e.g. "HH:mm".
 */
object DateUtil {

    class InvalidFormatException(message: String, cause: Throwable? = null) : Exception(message, cause)

    private fun formatter(format: String): SimpleDateFormat = try {
        SimpleDateFormat(format, Locale.getDefault())
    } catch (e: IllegalArgumentException) {
        // A pattern that SimpleDateFormat rejects, such as one with an unknown letter, becomes an
        // InvalidFormatException.
        throw InvalidFormatException("Invalid date format = $format", e)
    }

    fun parseStringToDate(value: String, format: String): Date = try {
        // The formatter is lenient, so '25:00' with HH:mm parses to 01:00 on the following day
        // instead of failing.
        formatter(format).parse(value) ?: throw InvalidFormatException("Cannot parse '$value' as $format")
    } catch (e: ParseException) {
        throw InvalidFormatException("Cannot parse '$value' as $format", e)
    }

    fun parseDateToString(date: Date, format: String): String = formatter(format).format(date)
}
