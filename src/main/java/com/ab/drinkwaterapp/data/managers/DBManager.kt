/*
 * Computes water-intake statistics from Drink records stored in Realm, producing bar-chart entries
 * and averages. Most methods rebuild their data from loadMonthData, which fetches one month of
 * drinks, and then filter by day in memory, so a monthly chart runs one query per day. Stored
 * months are 1-based. loadMonth hands them back 0-based, and getAvgCompletion adds one before
 * querying again. Percentages are intake times 100 divided by the daily norma.
 */
package com.ab.drinkwaterapp.data.managers

import android.content.res.Resources

import com.ab.drinkwaterapp.data.db.entity.Drink
import com.ab.drinkwaterapp.utils.interfaces.listenable.ListenableEntityPlain
import com.github.mikephil.charting.data.BarEntry

import io.realm.Realm

import java.util.Calendar
import java.util.GregorianCalendar

class DBManager(private var realm: Realm) : ListenableEntityPlain() {

    /**
     * Replaces the Realm passed to the constructor with the default instance, so every query here
     * runs on that one.
     */
    init {
        realm = Realm.getDefaultInstance()
    }

    fun loadMonthData(month: Int, year: Int): ArrayList<Drink> {
        val query = realm.where(Drink::class.java)
        val results = query.equalTo("month", month)
                .equalTo("year", year).findAll()
        val a = ArrayList<Drink>()
        a.addAll(results)
        return a
    }

    fun loadMonth(year: Int): ArrayList<Int> {
        val query = realm.where(Drink::class.java)
        val results = query.equalTo("year", year).findAll()
        val map = HashMap<Int, Int>()
        val a = ArrayList<Int>()
        // Keying the map by month drops duplicates, so each month with any drink appears once,
        // converted to 0-based; the order follows HashMap iteration, not calendar order.
        for (c in results) map[c.month!!] = c.month!! - 1
        a.addAll(map.values)
        return a
    }

    fun loadDaysMonth(month: Int, year: Int): ArrayList<Int> {
        val query = realm.where(Drink::class.java)
        val results = query.equalTo("year", year).equalTo("month", month).findAll()
        val map = HashMap<Int, Int>()
        val a = ArrayList<Int>()
        // One entry per distinct day with at least one drink; no sorting is done.
        for (c in results) map[c.day!!] = c.day!!
        a.addAll(map.values)
        return a
    }

    fun loadYears(): ArrayList<Int> {
        val query = realm.where(Drink::class.java)
        val results = query.findAll()
        val map = HashMap<Int, Int>()
        val a = ArrayList<Int>()
        for (c in results) map[c.year!!] = c.year!!
        a.addAll(map.values)
        return a
    }

    fun getMonthForInt(res: Resources, num: Int): String {
        return "wrong"
    }

    fun getWeekDayForInt(res: Resources, num: Int): String {
        return "wrong"
    }

    private fun getCountDayOfMonth(month: Int, year: Int): Int {
        // GregorianCalendar months are zero-based, so the stored 1-based month argument is shifted
        // down by one here, matching the value Realm queries use.
        val aCal = GregorianCalendar(year, month - 1, 1)
        return aCal.getActualMaximum(Calendar.DATE)
    }

    /**
     * Sums the capacity of the month's drinks whose day matches; a drink with a day but a null
     * capacity throws on the !!.
     */
    fun sumTotalDayInMonth(day: Int, month: Int, year: Int): Float {
        var c = 0f
        val drinks = loadMonthData(month, year)
        for (i in drinks) if (i.day != null)
            if (i.day == day) c += i.capacity!!
        return c
    }

    fun sumTotalMonthInYear(month: Int, year: Int): Float {
        var c = 0f
        val drinks = loadMonthData(month, year)
        // Every loaded drink already has this month, so the check only skips null months and the
        // result is the month's whole intake.
        for (i in drinks) if (i.month != null)
            if (i.month == month) c += i.capacity!!
        return c
    }

    fun getDataForChart(norma: Int, isMonth: Boolean, month: Int, year: Int): ArrayList<BarEntry> {
        val dataList = ArrayList<BarEntry>()
        var i = 1
        if (isMonth) {
            while (i <= getCountDayOfMonth(month, year)) {
                // Gives day i's intake as a percentage of norma, so 1500 against 2000 gives 75.
                // The division is floating point, so a zero norma yields Infinity or NaN rather
                // than an exception.
                dataList.add(BarEntry(i.toFloat(), sumTotalDayInMonth(i, month, year) * 100 / norma))
                i++
            }
        } else {
            while (i <= 12) {
                // Yearly bars divide each month's total by days-in-month times norma, using the
                // length of month i, giving an average daily percentage.
                dataList.add(BarEntry(i.toFloat(), sumTotalMonthInYear(i, year) * 100 / (getCountDayOfMonth(i, year) * norma)))
                i++
            }
        }
        return dataList
    }

    fun getDataWeek(month: Int, year: Int): Float {
        var amountMonth = 0f
        // Only days 1 to 7 of the month are summed, not a calendar week.
        for (j in 1..7) amountMonth += sumTotalDayInMonth(j, month, year)
        return amountMonth
    }

    fun getDataForChartWeek(norma: Int, month: Int, year: Int): ArrayList<BarEntry> {
        val dataList = ArrayList<BarEntry>()
        for (j in 1..7) {
            // X values 1 to 7 are the first seven days of the month.
            dataList.add(BarEntry(j.toFloat(), sumTotalDayInMonth(j, month, year) * 100 / norma))
        }
        return dataList
    }

    fun getDataForChartWeeksMonth(norma: Int, month: Int, year: Int): ArrayList<BarEntry> {
        val dataList = ArrayList<BarEntry>()
        var totalNorma = 0f
        // Weeks are fixed day ranges 1-7, 8-14, 15-21, and 22 to month end; each bar is the average
        // of their daily percentages.
        for (j in 1..7) totalNorma += sumTotalDayInMonth(j, month, year) * 100 / norma
        dataList.add(BarEntry(0f, totalNorma / 7))
        totalNorma = 0f
        for (j in 8..14) totalNorma += sumTotalDayInMonth(j, month, year) * 100 / norma
        dataList.add(BarEntry(1f, totalNorma / 7))
        totalNorma = 0f
        for (j in 15..21) totalNorma += sumTotalDayInMonth(j, month, year) * 100 / norma
        dataList.add(BarEntry(2f, totalNorma / 7))
        totalNorma = 0f
        var j = 22
        while (j <= getCountDayOfMonth(month, year)) {
            totalNorma += sumTotalDayInMonth(j, month, year) * 100 / norma
            j++
        }
        // The last bar averages over the days left after day 21: 10 for a 31-day month, 7 for a
        // 28-day one.
        dataList.add(BarEntry(3f, totalNorma / (getCountDayOfMonth(month, year) - 21)))
        return dataList
    }

    fun getAvgCompletion(norma: Int): Float {
        var avg = 0f
        var count = 0
        val yearsArr = loadYears()
        for (j in yearsArr) {
            val monthArr = loadMonth(j)
            for (i in monthArr) {
                // loadMonth returned 0-based months, so one is added back to match the stored
                // 1-based value.
                val daysArr = loadDaysMonth(i + 1, j)
                for (k in daysArr) {
                    avg += sumTotalDayInMonth(k, i + 1, j)
                    count++
                }
            }
        }
        // With no recorded days there is nothing to average, so the completion is 0.
        if (count == 0) return 0f
        // Averages over days that have drinks, not calendar days: norma 2000 with days of 1000 and
        // 3000 gives 4000*100/(2000*2) = 100.
        return avg * 100 / (norma * count)
    }


    fun getDrinkFrequencyWeek(m: Int, y: Int): Int {
        // Takes a 0-based month and converts it for the 1-based queries; the mean drink count of
        // days 1 to 7 is truncated, so 10 drinks gives 1.
        val month = m+1
        var i = 0f
        for (j in 1..7) i += sumTotalFreqInMonth(j, month, y)
        return (i/7).toInt()
    }

    fun getDrinkFrequencyMonth(m: Int, y: Int): Float {
        // The calendar keeps the 0-based m, so its length is that of the same month the queries
        // read as m+1.
        val c = GregorianCalendar(y, m, 1)
        val month = m+1
        val daysArr = loadDaysMonth(month, y)
        var total = 0f
        for (i in daysArr) {
            total += sumTotalFreqInMonth(i, month, y)
        }
        // Divides by the length of the requested month.
        return total / c.getActualMaximum(Calendar.DATE)
    }

    /**
     * Counts distinct days, across all years and months, that hold at least one drink.
     */
    fun getDrinkFrequencyFull(): Int {
        var count = 0
        val yearsArr = loadYears()
        for (j in yearsArr) {
            val monthArr = loadMonth(j)
            for (i in monthArr) {
                val daysArr = loadDaysMonth(i + 1, j)
                for (k in daysArr) {
                    count ++
                }
            }
        }
        return count
    }

    /**
     * Returns how many drink records fall on the day, whatever their capacity.
     */
    fun sumTotalFreqInMonth(day: Int, month: Int, year: Int): Int {
        var c = 0
        val drinks = loadMonthData(month, year)
        for (i in drinks) if (i.day != null)
            if (i.day == day) c++
        return c
    }


    /**
     * Divides the month's total by its number of days; the month is 1-based.
     */
    fun getAvgMonth(month: Int, year: Int): Float {
        return sumTotalMonthInYear(month, year) / getCountDayOfMonth(month, year)
    }

    fun getAvgWeek(month: Int, year: Int): Float {
        return getDataWeek(month, year) / 7
    }

    private fun stop() {
        realm.close()
    }
}
