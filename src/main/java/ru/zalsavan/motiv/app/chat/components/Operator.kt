/*
 * Draws a chat header row with a round avatar loaded asynchronously, then the operator's name and,
 * while they are typing, a typing caption. A null operator means none is assigned yet, so the
 * avatar model is null and a waiting text replaces the name.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.pririnor.pririnor_sdk.domain.entities.Operator

import ru.zalsavan.motiv.app.R

@Composable
fun Operator(
  operator: Operator?,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The 48dp circle clip crops the avatar, which sits over a backdrop that follows the system
    // dark theme and has a primary-colored ring; ContentScale.None leaves the image unscaled.
    SubcomposeAsyncImage(
      model = operator?.avatar,
      contentDescription = null,
      modifier = Modifier
        .size(48.dp)
        .clip(CircleShape)
        .background(if (isSystemInDarkTheme()) Color.DarkGray else Color.White)
        .border(1.5.dp, color = MaterialTheme.colors.primary, shape = CircleShape),
      contentScale = ContentScale.None,
    ) {
      SubcomposeAsyncImageContent()
    }
    Spacer(Modifier.width(8.dp))
    // weight(1f) gives the text column the width left after the avatar and spacer, so a long name
    // ellipsizes on one line.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = operator?.name ?: stringResource(R.string.waiting_operator),
        style = MaterialTheme.typography.h6,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      // Comparing with true covers a null operator, where the safe call yields null; only then are
      // the caption and its spacer shown.
      if (operator?.typing == true) {
        Spacer(Modifier.height(2.dp))
        Text(
          text = stringResource(R.string.operator_typing),
          style = MaterialTheme.typography.caption,
        )
      }
    }
  }
}
