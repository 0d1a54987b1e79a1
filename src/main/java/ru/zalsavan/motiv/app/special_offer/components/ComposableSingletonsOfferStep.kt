/*
 * Holds one cached composable lambda that draws a single OfferStep in the MIDDLE position inside a
 * padded box filled with the screen background colour. composableLambdaInstance creates the lambda
 * once, and the object stores it as a function of Composer and Int so the same instance can be
 * reused. The icon background depends on the current system theme.
 */
package ru.zalsavan.motiv.app.special_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ru.zalsavan.motiv.app.R

internal object `ComposableSingletons$OfferStepKt` {
    // Sample offer step drawn on the screen background
    internal val `lambda$-1981747987`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1981747987, false, @Composable {
            // Background is applied before padding, so the 16 dp inset is painted with the
            // background colour as well.
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.color_background))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The theme check runs on each composition: dark mode gives text_secondary_color,
                // light mode gives grey_background.
                OfferStep(
                    icon = R.drawable.ic_plus,
                    iconBackground =
                        if (isSystemInDarkTheme()) R.color.text_secondary_color else R.color.grey_background,
                    title = "Подключите сейчас",
                    text = "Стоимость услуги прибавится к абонентской плате по тарифу только с даты следующего списанияАбонентская плата по тарифу останется прежней",
                    position = StepPosition.MIDDLE
                )
            }
        }) as Function2<Composer, Int, Unit>
}
