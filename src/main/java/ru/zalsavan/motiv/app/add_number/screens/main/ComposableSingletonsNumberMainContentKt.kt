/*
 * Supplies fixed composable lambdas for the number-adding flow: a back-arrow icon tinted with
 * brightOrange, and two navigation destination bodies showing the number-entry and SMS
 * confirmation screens.
 */
package ru.zalsavan.motiv.app.add_number.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavBackStackEntry
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberScreen
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationScreen

internal object ComposableSingletonsNumberMainContentKt {
  /**
   * With contentDescription null, accessibility services announce no label for this icon.
   */
  internal val `lambda$-1670899796`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = colorResource(R.color.brightOrange)
        )
    }

  /**
   * The AnimatedContentScope receiver and NavBackStackEntry parameter fit a navigation
   * destination's content slot; neither is used here.
   */
  internal val `lambda$1965609992`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AddNumberScreen()
    }

  internal val `lambda$1958229671`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SmsConfirmationScreen()
    }
}
