/*
 * Shows a countdown label that appends the remaining minutes and seconds to a string resource and
 * calls a callback once time runs out. rememberCountdownTimerState keeps the remaining
 * milliseconds in remembered state and updates it from a coroutine. CountdownMessageTimer
 * reformats the text on each change and calls onTimerFinished through an effect keyed on the zero
 * check.
 */
package ru.zalsavan.motiv.app.add_number.components

import android.os.SystemClock
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun CountdownMessageTimer(
    initialMillis: Long = 60000L,
    timerTextResId: Int,
    timerTextColorResId: Int,
    onTimerFinished: () -> Unit
) {
    val timeLeft = rememberCountdownTimerState(initialMillis)
    // Seeded with the initial value, so the first frame already shows the time before any effect
    // has run.
    var formattedTime by remember { mutableStateOf(formatTime(timeLeft.value)) }
    val timerText = stringResource(timerTextResId) + " " + formattedTime


    // Keyed on the value itself, so this effect restarts on every tick and refreshes the shown
    // text.
    LaunchedEffect(timeLeft.value) {
        formattedTime = formatTime(timeLeft.value)
    }

    // This runs as an effect keyed on reaching 0, so onTimerFinished fires once when the
    // value reaches 0.
    LaunchedEffect(timeLeft.value <= 0) {
        // At launch the key is false and the effect still runs, so this check keeps the callback
        // from firing early.
        if (timeLeft.value <= 0) {
            onTimerFinished()
        }
    }


    Text(
        text = timerText,
        modifier = Modifier
            .padding(vertical = 32.dp),
        style = TextStyle(
            color = colorResource(id = timerTextColorResId),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.roboto))
        ),
    )
}

private fun formatTime(millis: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
    // Minutes are not capped at 59, so 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, printed
    // "02:05".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Таймер обратного отсчёта, состояние которого сохраняется между рекомпозициями.
 *
 * Принцип:
 *  - remember { mutableStateOf(initialMillis) }
 *  - запускаем корутину ровно с теми же ключами, что и initialMillis/step
 *
 * @param initialMillis стартовое значение в мс
 * @param step         дискретность отсчёта, обычно 1000L (1 сек)
 * @return state с текущим оставшимся временем в мс
 */
@Composable
fun rememberCountdownTimerState(
    initialMillis: Long,
    step: Long = 1_000L
): MutableState<Long> {
    val timeLeft = remember { mutableStateOf(initialMillis) }

    LaunchedEffect(initialMillis, step) {
        val startTime = SystemClock.uptimeMillis()
        while (isActive && timeLeft.value > 0) {
            // Remaining time comes from total elapsed uptime rather than step subtractions, so
            // late wakeups don't add up; waking 1003 ms after a 60000 start gives 58997.
            val elapsed = (SystemClock.uptimeMillis() - startTime).coerceAtLeast(0L)
            timeLeft.value = (initialMillis - elapsed).coerceAtLeast(0L)
            // Sleeps no longer than what is left, so with 400 ms remaining the loop wakes at zero
            // and exits.
            val sleepFor = minOf(step, timeLeft.value)
            delay(sleepFor)
        }
    }
    return timeLeft
}

@Preview
@Composable
fun CountdownMessageTimerPreview() {
    AppTheme {
        CountdownMessageTimer(
            60000L,
            R.string.enter_sms_code_timer,
            R.color.grey_76,
            onTimerFinished = {}
        )
    }
}
