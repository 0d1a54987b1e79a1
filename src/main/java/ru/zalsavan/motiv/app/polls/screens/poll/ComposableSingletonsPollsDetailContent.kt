/*
 * Holds one composable lambda that draws the localised send label in white Roboto at 16sp and
 * weight 600. As a val in an object, it is created once and the same instance is reused.
 */
package ru.zalsavan.motiv.app.polls.screens.poll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.zalsavan.motiv.app.R

@Suppress("ClassName")
internal object ComposableSingletonsPollsDetailContent {
  /**
   * The RowScope receiver lets it serve as content for a row-based slot; the 24sp line height
   * leaves room above and below the 16sp text.
   */
  val `lambda-1689515788`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.send_text),
        style = TextStyle(
          color = Color.White,
          fontSize = 16.sp,
          fontWeight = FontWeight(600),
          fontFamily = FontFamily(Font(R.font.roboto)),
          letterSpacing = 0.5.sp,
          lineHeight = 24.sp
        ))
  }
}
