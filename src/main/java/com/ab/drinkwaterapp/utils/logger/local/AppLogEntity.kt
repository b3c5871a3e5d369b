/*
 * Declares the Room entity for the AppLog table, holding one log record. Its column-name constants
 * match the names in the DAO's SQL strings and cursor lookups. An id of 0 lets the database assign
 * the key on insert.
 */
package com.ab.drinkwaterapp.utils.logger.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * TABLE_NAME must equal the table named in every AppLogDao query.
 */
@Entity(tableName = AppLogEntity.TABLE_NAME)
class AppLogEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long = 0,

    @ColumnInfo(name = COLUMN_TIME)
    var time: Long,

    @ColumnInfo(name = COLUMN_LOG_TYPE)
    var logType: Int?,

    @ColumnInfo(name = COLUMN_CALLER)
    var caller: String?,

    @ColumnInfo(name = COLUMN_MESSAGE)
    var message: String?,

    @ColumnInfo(name = COLUMN_EXTRAS)
    var extras: String?,

    @ColumnInfo(name = COLUMN_EXCEPTION)
    var exception: String? = null,

    @ColumnInfo(name = COLUMN_THREAD)
    var thread: String?
) {

    /**
     * Changing any of these names requires the same change in the SQL text and column lookups in
     * AppLogDao and AppLogDao_Impl.
     */
    companion object {
        const val TABLE_NAME = "AppLog"
        const val COLUMN_ID = "id"
        const val COLUMN_TIME = "time"
        const val COLUMN_LOG_TYPE = "logType"
        const val COLUMN_CALLER = "caller"
        const val COLUMN_MESSAGE = "message"
        const val COLUMN_EXTRAS = "extras"
        const val COLUMN_EXCEPTION = "exception"
        const val COLUMN_THREAD = "thread"
    }

}
