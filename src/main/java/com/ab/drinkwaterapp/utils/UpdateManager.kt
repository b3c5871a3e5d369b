/*
 * Asks the remote store whether a forced update is on and, if so, compares the remote version with
 * the installed version name, each reduced to a single number. A newer remote version yields
 * NeedUpdate with the store URL from the same remote store. A lower or equal remote version, or
 * the flag being off, yields NoUpdate. A version that cannot be parsed on either side yields a
 * failed Result instead of throwing.
 */
package com.ab.drinkwaterapp.utils

import android.content.Context
import android.content.pm.PackageManager
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.utils.logger.Log
import javax.inject.Inject

class UpdateManager @Inject constructor(
    private val context: Context,
    private val remoteDataStore: RemoteDataStore
) {
    suspend fun checkForUpdate(): Result<UpdateCheckResult> {
        return if (remoteDataStore.getBoolean(REMOTE_KEY_UPDATE_REQUIRED)) {
            Log.i("Start check for app update")

            val remoteVersion = remoteDataStore.getString(REMOTE_KEY_CURRENT_VERSION)

            // Versions are compared as numbers with the dots removed
            val remoteVersionNumber = runCatching {
                // For example, "1.2.3" becomes 123. A value such as "1.2a" makes toLong throw. The
                // return in the lambda below then exits checkForUpdate itself, because runCatching
                // and getOrElse are inline.
                remoteVersion.replace(".", "").toLong()
            }.getOrElse {
                return Result.failure(
                    Exception("Failed to parse current remote version. Version = $remoteVersion")
                )
            }

            val currentVersion = getAppVersion(context)

            Log.i("Current version = $currentVersion")

            val currentVersionNumber =
                runCatching { currentVersion.replace(".", "").toLong() }
                    .getOrElse {
                        return Result.failure(
                            Exception("Failed to parse current local version. Version = $currentVersion")
                        )
                    }

            // Only a strictly lower local number asks for an update, so equal numbers give
            // NoUpdate.
            if (currentVersionNumber < remoteVersionNumber) {
                val url = remoteDataStore.getString(REMOTE_KEY_UPDATE_URL)
                Result.success(UpdateCheckResult.NeedUpdate(url))
            } else {
                Result.success(UpdateCheckResult.NoUpdate)
            }
        } else Result.success(UpdateCheckResult.NoUpdate)
    }

    /**
     * For example, "1.4.2-beta" becomes "1.4.2". A missing package gives "", which checkForUpdate
     * turns into a failure.
     */
    private fun getAppVersion(context: Context): String {
        return try {
            // Removes letters and dashes from the version name
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName
                .replace("[a-zA-Z]|-".toRegex(), "")
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Failed getAppVersion", exception = e)
            ""
        }
    }

    sealed class UpdateCheckResult {
        object NoUpdate : UpdateCheckResult()
        class NeedUpdate(val url: String) : UpdateCheckResult()
    }

    companion object {
        const val REMOTE_KEY_UPDATE_REQUIRED = "force_update_required"
        const val REMOTE_KEY_CURRENT_VERSION = "force_update_current_version"
        const val REMOTE_KEY_UPDATE_URL = "force_update_store_url"
    }
}
