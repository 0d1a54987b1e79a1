/*
 * Holds a composable lambda that shows PollsDescriptionText with a color resource chosen by
 * whether the system is in dark theme.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

import ru.zalsavan.motiv.app.R

val pollsDescriptionTextLambda: @Composable () -> Unit = {
    val textColor1 = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_secondary_color
    PollsDescriptionText(
        textColor = textColor1
    )
}
