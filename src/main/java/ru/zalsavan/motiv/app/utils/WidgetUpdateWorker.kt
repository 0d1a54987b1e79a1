/*
 * Runs the widget refresh as a WorkManager job by handing the application context to
 * MotivAppWidget.getData.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.zalsavan.motiv.app.MotivAppWidget

/**
 * Refreshes the home-screen widgets as their provider's own update does: every placed widget gets
 * the cached or freshly loaded subscriber data, or the sign-in prompt when no token is stored.
 * The data arrives after this returns, from the widget's own requests.
 */
class WidgetUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Reports success once getData returns, so WorkManager never retries based on how the loading
     * turns out.
     */
    override fun doWork(): Result {
        // A fresh provider instance is created only to reach getData.
        MotivAppWidget().getData(applicationContext)
        return Result.success()
    }
}
