/*
 * Date helpers that parse and format through DateUtil, trim or set time fields with a Calendar in
 * the default time zone, and shift dates by fixed millisecond spans. The Calendar-based helpers
 * copy the Date into a new Calendar and return a new Date, so the receiver stays unchanged. The
 * day helpers add exact multiples of 86,400,000 ms, so across a daylight-saving change the local
 * clock time moves by an hour.
 */
package com.ab.drinkwaterapp.extensions

import com.ab.drinkwaterapp.utils.DateUtil
import com.ab.drinkwaterapp.utils.logger.Log
import java.util.Calendar
import java.util.Date

fun String.toDate(format: String) = DateUtil.parseStringToDate(this, format)

fun Date?.asString(format: String): String {
    return try {
        this@asString?.let {
            DateUtil.parseDateToString(this@asString, format)
        } ?: ""
    } catch (e: Exception) {
        // Only DateUtil's format failure becomes a blank string with a warning; any other
        // exception is rethrown. A null receiver returns a blank without calling DateUtil.
        when(e) {
            is DateUtil.InvalidFormatException -> {
                Log.w("Failed to convert date to needed format. Will return blank. Date time = ${this@asString?.time}", exception = e)
                ""
            }
            else -> throw e
        }
    }
}

fun Date.cutSeconds(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}
fun Date.cutMillis(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}


fun Date.getDayOfWeek(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Gives Monday=1 through Sunday=7: Monday's Calendar value 2 becomes 1, and Sunday's 1 becomes
    // 0 and then 7.
    return (calendar.get(Calendar.DAY_OF_WEEK) - 1) // in Calendar Sunday = 1
        .let { if (it == 0) 7 else it }
}

fun Date.getDayOfYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar[Calendar.DAY_OF_YEAR]
}

/**
 * Integer division truncates toward zero, so 90 s ahead gives 1 and 90 s behind gives -1.
 */
fun Date.getMinuteDifference(compare: Date): Int = ((compare.time - this.time) / 60_000).toInt()

fun Date.plusDay(days: Int) = Date(this.time + 86_400_000L * days)

fun Date.minusDay(days: Int) = Date(this.time - 86_400_000L * days)

fun Date.plusHour(hours: Int) = Date(this.time + 3_600_000L * hours)
fun Date.plusSecond(seconds: Int) = Date(this.time + 1000L * seconds)

fun Date.plusMinute(minutes: Int) = Date(this.time + 60_000L * minutes)


fun Date.setTime(hour: Int, minute: Int, second: Int = 0): Date {
    if(hour < 0 || hour > 23) throw Exception("Invalid hour value = $hour. Expected 0..23")
    if(minute < 0 || minute > 59) throw Exception("Invalid minute value = $minute. Expected 0..59")

    // Set date to calendar
    val calendar = Calendar.getInstance()
    calendar.time = this

    // Set new values
    calendar[Calendar.HOUR_OF_DAY] = hour
    calendar[Calendar.MINUTE] = minute
    calendar.set(Calendar.SECOND, second)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time // Return edited date
}
