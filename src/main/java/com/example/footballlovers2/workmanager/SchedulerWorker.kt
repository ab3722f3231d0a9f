/*
 * Runs as a WorkManager coroutine job that logs when it starts, gets a DAO from
 * DatabaseApp.migration56 and logs again before reporting success.
 */
package com.example.footballlovers2.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.footballlovers2.database.appdb.DatabaseApp
import java.util.Date

private const val SCHEDULER_LOG_TAG = "SCHEDULER_TAG"

class SchedulerWorker(private val appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        Log.i(SCHEDULER_LOG_TAG, "doWork: WORK MANAGER For Scheduler TRIGGERED at -> ${Date(System.currentTimeMillis())}")

        try {
            with(DatabaseApp.migration56(appContext).getDao()){

            }
            Log.i(SCHEDULER_LOG_TAG, "doWork: FINISHED -> ${Date(System.currentTimeMillis())}")
            return Result.success()
        } catch (e: Exception) {

        }
        // Reached only when an exception was caught; failure ends the work without WorkManager
        // retrying it.
        return Result.failure()
    }
}
