/*
 * A WorkManager job that only logs and reports success; the messaging service enqueues it once for
 * each incoming message.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ab.drinkwaterapp.utils.logger.Log

class MyWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        Log.i("Performing long running task in scheduled job")
        return Result.success()
    }
}
