/*
 * Runs a countdown as a background WorkManager coroutine job and publishes its progress through
 * shared preferences. It reads a duration in seconds from its input and fixes an absolute end time
 * under "end_time", so a later run reuses a stored end instead of restarting. Each second it
 * writes the remaining time as mm:ss under "formatted_remaining_time". Once the end passes, it
 * passes null for both keys and reports success.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import ru.zalsavan.motiv.app.di.TempValueSharedPreferences
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

class TimerWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    @TempValueSharedPreferences private val sharedPreferences: SharedPreferences
):CoroutineWorker(context, workerParams){

    override suspend fun doWork(): Result {
        // A missing "duration" gives 0, so a new countdown ends at once unless an end time is
        // already stored.
        val durationInSeconds = inputData.getLong("duration",0)
        val durationInMillis = durationInSeconds*1000
        val startDate = System.currentTimeMillis()
        // Resume a previously stored end time, otherwise start a new countdown
        var finishDate = sharedPreferences.getLong("end_time", -1)
            .takeIf { it != -1L }
            ?: run {
                // Example: a 90 second duration started at t ms ends at t + 90000.
                val endTime = startDate + durationInMillis
                endTime
            }
        set(
            sharedPreferences,
           "end_time",
           finishDate
        )
        Log.d("TimerWorker", "doWork started")
        Log.d(
            "TimerWorker",
            "durationSeconds: $durationInSeconds\n" +
                    "durationMillis: $durationInMillis\n" +
                    "startTime: $startDate\n" +
                    "endTime: $finishDate"
        )
        while (System.currentTimeMillis() < finishDate) {
            val remainingTimeInMillis = (finishDate - System.currentTimeMillis())
            // Integer division drops the partial second, so 61500 ms left gives 61 s, shown as
            // 01:01.
            val remainingSeconds = remainingTimeInMillis / 1000
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            val formattedTime = String.format("%02d:%02d", minutes, seconds)
            Log.d("TimerWorker", "formattedTime: $formattedTime")
            set(
                sharedPreferences,
                "formatted_remaining_time",
                formattedTime
            )
            delay(1000)
        }
        Log.d("TimerWorker", "doWork ended")
        set(
            sharedPreferences,
            "end_time",
            null as Long?
        )
        set(
            sharedPreferences,
            "formatted_remaining_time",
            null as String?
        )
        return Result.success()
    }

}
