/*
 * Holds one composable lambda that draws the auto-mirrored back-arrow icon with no content
 * description.
 */
package ru.zalsavan.motiv.app.code_word.screens.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCodeWordMainContent {
  val lambda: @Composable () -> Unit =
      @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
