package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.zalsavan.motiv.app.R

/**
 * Пример для отображения [CountdownMessageTimer] в Compose Preview.
 *
 * Позволяет проверить внешний вид таймера повторной отправки SMS.
 */
@Preview(name = "CountdownMessageTimer – Light")
@Preview(name = "CountdownMessageTimer – Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CountdownMessageTimerSample () {
    // Only resource ids and an empty onFinished are passed, so finishing the timer has no effect
    // in the preview.
    CountdownMessageTimer(
        timerTextResId = R.string.sms_resend_timer_text,
        timerTextColorResId = R.color.placeholder_color,
        onTimerFinished = {}
    )
}
