/*
 * Checks a database name and, only when it is non-blank, returns a Database.RoomBuilder for the
 * given context and class.
 */
@file:JvmName("DatabaseBuilder")

package app.db

import android.content.Context

fun <T : Database> createBuilder(context: Context, klass: Class<T>, name: String?): Database.RoomBuilder<T> {
    // Null, empty and whitespace-only names are all rejected here, before any builder is created.
    if (name.isNullOrBlank()) {
        throw IllegalArgumentException(
            "Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder"
        )
    }
    return Database.RoomBuilder(
        context,
        klass,
        name
    )
}
