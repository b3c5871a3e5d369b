/*
 * Empty set of Room migrations that LogsDatabase passes to its builder.
 */
package com.ab.drinkwaterapp.utils.logger.local

import androidx.room.migration.Migration

val MIGRATIONS = arrayOf<Migration>()
