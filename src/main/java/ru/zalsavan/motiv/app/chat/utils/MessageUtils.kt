/*
 * Turns message data into display pieces. The timestamp text depends on whether the message is
 * from today, and each delivery status maps to an icon.
 */
package ru.zalsavan.motiv.app.chat.utils

import android.content.Context
import android.text.format.DateUtils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

import kotlinx.datetime.Instant

/**
 * The time of a message in the device's format, with the date added when it is not today; a
 * message without a date shows nothing.
 */
fun messageDate(context: Context, date: Instant?): String {
    if (date == null) return ""
    val millis = date.toEpochMilliseconds()
    // isToday compares against the device's current day. A message sent yesterday at 23:00
    // therefore shows its date as well as its time.
    val flags = if (DateUtils.isToday(millis)) {
        DateUtils.FORMAT_SHOW_TIME
    } else {
        // The numeric date flag gives the date in digits rather than month names.
        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE
    }
    return DateUtils.formatDateTime(context, millis, flags)
}

/**
 * Delivery mark of an own message: a clock while sending, one tick when sent, two when delivered.
 */
fun DeliveryStatus.statusIcon(): ImageVector = when (this) {
    DeliveryStatus.SENDING -> Icons.Outlined.Schedule
    DeliveryStatus.SENT -> Icons.Outlined.Done
    DeliveryStatus.DELIVERED -> Icons.Outlined.DoneAll
    // A failed send shows an error mark. The when has no else branch, so it covers every status,
    // and a new status value stops compilation until it gets an icon.
    DeliveryStatus.NOT_DELIVERED -> Icons.Outlined.ErrorOutline
}
