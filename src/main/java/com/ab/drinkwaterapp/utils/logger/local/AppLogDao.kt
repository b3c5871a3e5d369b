/*
 * Declares the Room queries on the AppLog table: batch insert, deletion of rows older than a
 * cutoff, full and time-window reads ordered by time, a row count, and an observable list of the
 * 50 newest rows before a given time.
 */
package com.ab.drinkwaterapp.utils.logger.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AppLogDao {

    @Insert
    fun insert(appLogs: List<AppLogEntity>): List<Long>

    /**
     * Returns the number of deleted rows. Rows at exactly outdatedTime are kept.
     */
    @Query("DELETE FROM AppLog WHERE time < :outdatedTime ")
    suspend fun deleteOutdatedLogs(outdatedTime: Long): Int

    @Query("SELECT * FROM AppLog ORDER BY time")
    fun getAllAppLogs(): List<AppLogEntity>

    /**
     * Both bounds are exclusive.
     */
    @Query("SELECT * FROM AppLog WHERE time > :startTime AND time < :endTime ORDER BY time")
    fun getAppLogs(startTime: Long, endTime: Long): List<AppLogEntity>

    @Query("SELECT COUNT(*) FROM AppLog")
    suspend fun getCount(): Long?

    /**
     * Last log rows
     */
    @Query("SELECT * FROM AppLog WHERE time <:time ORDER BY TIME DESC LIMIT 50")
    fun getLastAppLogs(time: Long): LiveData<List<AppLogEntity>>

}
