/*
 * Adapts AppLogDao to PersistentLogger's data source. Each read turns Room entities into AppLog
 * models field by field. Suspending methods return plain lists, while getLastAppLogs returns
 * LiveData that maps every emitted list.
 */
package com.ab.drinkwaterapp.utils.logger.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ab.drinkwaterapp.utils.FileSizeUnit
import com.ab.drinkwaterapp.utils.logger.Log
import java.io.File

internal class PersistentDataSourceImpl(
    private val context: Context,
    private val appLogDao: AppLogDao
) : PersistentLogger.PersistentLogsDataSource {

    /**
     * Both size helpers measure the file at LogsDatabase's path; File.length gives 0 when that
     * file does not exist.
     */
    private fun getDbFileSizeInKb() = FileSizeUnit.BYTES
        .toKilobytes(File(LogsDatabase.getDatabasePath(context)).length())

    private fun getDbFileSizeInMb() = FileSizeUnit.BYTES
        .toMegabytes(File(LogsDatabase.getDatabasePath(context)).length())

    private fun mapToModel(entity: AppLogEntity): AppLog {
        return AppLog(
            id = entity.id,
            time = entity.time,
            logType = entity.logType,
            message = entity.message,
            caller = entity.caller,
            extras = entity.extras,
            exception = entity.exception,
            thread = entity.thread
        )
    }

    /**
     * Size is read before the delete, so the logged figure is the size before cleanup. The DAO's
     * query decides which rows outdatedTime removes.
     */
    override suspend fun deleteOutdatedLogs(outdatedTime: Long) {
        val dbSizeBeforeCleanInKb = getDbFileSizeInKb()
        Log.i(message = "Logs db size = $dbSizeBeforeCleanInKb kb")
        val deleted = appLogDao.deleteOutdatedLogs(outdatedTime)
        Log.i(message = "Deleted $deleted log lines")
    }

    override suspend fun getAllAppLogs(): List<AppLog> =
        appLogDao.getAllAppLogs().map { mapToModel(it) }

    override suspend fun getAppLogs(startTime: Long, endTime: Long): List<AppLog> =
        appLogDao.getAppLogs(startTime, endTime).map { mapToModel(it) }

    /**
     * A null count from the DAO is returned as 0.
     */
    override suspend fun getCount(): Long =
        appLogDao.getCount() ?: 0L

    /**
     * Only the LiveData values are mapped, so each new DAO emission is converted again.
     */
    override fun getLastAppLogs(time: Long): LiveData<List<AppLog>> {
        return appLogDao.getLastAppLogs(time).map { list ->
            list.map { mapToModel(it) }
        }
    }
}
