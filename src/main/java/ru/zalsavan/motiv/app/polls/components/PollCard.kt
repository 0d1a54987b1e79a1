/*
 * Renders one poll as a tappable card with its name and a trailing arrow, plus an optional
 * centered message below it. A click either hands the poll to onItemClicked or, when the poll
 * carries info text, reveals that text instead. That choice lives in remembered state that belongs
 * to this card alone. The preview shows a sample poll on a chosen background inside AppTheme.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.polls.models.Poll

/**
 * Each colour parameter is a resource id, resolved with colorResource during composition. Only
 * cardBackgroundColor and onItemClicked have no default.
 */
@Composable
fun PollCard(
    poll: Poll,
    @ColorRes cardBackgroundColor: Int,
    @ColorRes textColor: Int = R.color.textBlack,
    @ColorRes iconColor: Int = R.color.text_secondary_color,
    @ColorRes infoTextColor: Int = R.color.error_text_color,
    onItemClicked: (Poll) -> Unit
) {

    // Starts false, so the info text stays hidden until the first click. Because of remember, the
    // value survives recomposition but resets when the card leaves composition.
    val showInfo = remember { mutableStateOf(false) }

    Column {
        Card(
            modifier = Modifier.clickable {
                // A poll with info text shows that text instead of opening
                showInfo.value = poll.infoText != null

                // Reads the value just written. If infoText is "Closed", showInfo becomes true and
                // the callback is skipped. If infoText is null, showInfo is false and the poll is
                // passed on.
                if (!showInfo.value) onItemClicked(poll)
            },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = colorResource(id = cardBackgroundColor),
            elevation = 5.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the name all the leftover width, which keeps the arrow pinned to
                // the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = poll.pollName,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = colorResource(textColor),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        letterSpacing = 0.5.sp,
                        lineHeight = 24.sp
                    )
                )
                // A null description marks the arrow as decorative for accessibility services.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = colorResource(iconColor)
                )
            }
        }

        // Both conditions are needed. The null check also lets infoText be passed as non-null text
        // below.
        if (showInfo.value && poll.infoText != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.Center,
                text = poll.infoText,
                style = TextStyle(
                    color = colorResource(infoTextColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 20.sp
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PollCardPreview() {
    AppTheme {
        // The trailing lambda is an empty onItemClicked, so a click in the preview only updates
        // showInfo.
        PollCard(Poll(id = 1, numberPoll = 1, categoryCrm = "", pollName = "Опрос"), R.color.error_container_color) {
        }
    }
}
