/*
 * Starts a USSD request by prefilling the dialer. The extension form only forwards to the
 * two-argument function.
 */
package ru.zalsavan.motiv.app.offline.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens the phone's dialer with the USSD code filled in ("#" is encoded, as the tel: scheme
 * needs); the user starts the request with the call button. Without a dialer nothing happens.
 */
fun dialUssd(context: Context, code: String) {
    // Uri.encode turns "*100#" into "*100%23", so the # is not read as a URI fragment.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code)))
    // Starting an activity from a context that is not an Activity requires a new task.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e("dialUssd", "No dialer for $code", e)
    }
}

/** Same as dialUssd(context, code) for the receiver context. */
@JvmName("dialUssdFrom")
fun Context.dialUssd(code: String) = dialUssd(this, code)
