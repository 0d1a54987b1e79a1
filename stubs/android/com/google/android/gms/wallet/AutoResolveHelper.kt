/*
 * Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, not served here): when the
 * task completes it answers the activity's onActivityResult under the given request code, with
 * RESULT_OK for a successful task (a PaymentData result goes into the intent) and RESULT_CANCELED
 * otherwise. It shows no Google Pay sheet.
 */
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.tasks.Task

object AutoResolveHelper {

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener(activity) { completed ->
            val data = Intent()
            ((if (completed.isSuccessful) completed.result else null) as? PaymentData)
                ?.let { data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, it.toJson()) }
            // Any failure gives RESULT_CANCELED here; Google Pay's helper answers failures other
            // than cancellation with RESULT_ERROR and the status.
            val resultCode = if (completed.isSuccessful) Activity.RESULT_OK else Activity.RESULT_CANCELED
            // Without an activity manager (Robolectric) there is no pending result: the answer goes straight to the activity.
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_IMMUTABLE)?.send(resultCode)
                ?: Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                    .apply { isAccessible = true }.invoke(activity, requestCode, resultCode, data)
        }
    }
}
