/*
 * Holds a composable lambda that shows PollsTitleText with a color resource chosen by the system
 * dark-theme setting.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

import ru.zalsavan.motiv.app.R

val pollsTitleTextLambda: @Composable () -> Unit = {
    val textColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color
    PollsTitleText(
        textColor = textColor
    )
}
