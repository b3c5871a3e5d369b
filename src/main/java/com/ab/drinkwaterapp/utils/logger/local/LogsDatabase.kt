/*
 * Room database for AppLogEntity rows, kept as logs.db in the app's external files folder. Callers
 * get one shared instance from getDatabaseInstance, which creates that folder first and then
 * builds the database with MIGRATIONS.
 */
package com.ab.drinkwaterapp.utils.logger.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File

@Database(
    entities = [AppLogEntity::class],
    version = LogsDatabase.VERSION_DB
)
abstract class LogsDatabase : RoomDatabase() {

    abstract fun appLogDao(): AppLogDao

    companion object {
        const val VERSION_DB = 1

        @Volatile
        private var INSTANCE: LogsDatabase? = null

        private fun newInstance(context: Context): LogsDatabase =
            Room.databaseBuilder(context, LogsDatabase::class.java, getDatabasePath(context))
                .addMigrations(*MIGRATIONS)
                .build()

        const val NAME = "logs.db"

        fun getDatabasePath(context: Context): String {
            return "${getDatabaseFolder(context)}${File.separator}$NAME"
        }

        fun getDatabaseFolder(context: Context): String? {
            return context.getExternalFilesDir(null)?.absolutePath
        }

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists. The
         * second null check inside synchronized stops two threads that both saw null from building
         * two instances.
         */
        fun getDatabaseInstance(context: Context): LogsDatabase =
            INSTANCE ?: synchronized(this@Companion) {
                if (INSTANCE == null) {
                    File(getDatabaseFolder(context)).mkdirs()
                    INSTANCE = newInstance(context)
                }
                INSTANCE!!
            }
    }
}
