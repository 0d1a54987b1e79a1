/*
 * Renders a collapsible card of USSD commands. The first three rows are always composed, the rest
 * sit in an AnimatedVisibility, and a divider plus a rotating arrow act as the toggle. The caller
 * owns the expansion state: it passes expanded down and flips it from onToggle. One 250 ms timing
 * drives both the row animation and the arrow rotation.
 */
package ru.zalsavan.motiv.app.offline.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

/** Commands always shown; the rest appear when the list is expanded. */
private const val COLLAPSED_COUNT = 3

/**
 * USSD commands in a card, one row per command with its title and code; tapping a row passes the
 * code to [onUssdClick]. Only the first three are shown until [expanded]; the arrow row at the
 * bottom calls [onToggle] and is left out when there is nothing more to show. Stateless like
 * [HelpBlock]: the caller flips [expanded].
 */
@Composable
fun UssdList(
    commands: List<UssdCommandUi>,
    expanded: Boolean,
    onToggle: () -> Unit,
    onUssdClick: (String) -> Unit
) {
    // Built on each recomposition from the roboto font and the primary text color, at 14 sp on a
    // 20 sp line.
    val titleStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.roboto)),
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        lineHeight = 20.sp,
        color = colorResource(id = R.color.primary_text_color)
    )
    // Keeps the title's size and line height and changes only the font, weight and color, so the
    // title and the code share their metrics.
    val codeStyle = titleStyle.copy(
        fontFamily = FontFamily(Font(R.font.roboto_bold)),
        fontWeight = FontWeight(700),
        color = colorResource(id = R.color.accent_text_color)
    )
    // Same 250 ms as the expand and shrink transitions, so the arrow and the rows move together.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(250),
        label = "arrow_rotation"
    )

    OfflineCard {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            // With five commands, rows one to three are composed here and rows four and five go
            // into the animated block below.
            commands.take(COLLAPSED_COUNT).forEach { command ->
                UssdCommandRow(command, titleStyle, codeStyle, onUssdClick)
            }
            // With three or fewer commands, neither the hidden block nor the toggle row exists, so
            // expanded has no visible effect.
            if (commands.size > COLLAPSED_COUNT) {
                // Because of expandFrom and shrinkTowards Top, the extra rows unroll downward from
                // under the third row and push the divider and the arrow down.
                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically(animationSpec = tween(250), expandFrom = Alignment.Top),
                    exit = shrinkVertically(animationSpec = tween(250), shrinkTowards = Alignment.Top)
                ) {
                    Column {
                        commands.drop(COLLAPSED_COUNT).forEach { command ->
                            UssdCommandRow(command, titleStyle, codeStyle, onUssdClick)
                        }
                    }
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                // clickable comes before padding, so the 4 dp vertical padding is part of the tap
                // area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onToggle)
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // rotation is read inside the graphicsLayer block, so each animation frame
                    // updates only the layer and does not recompose the list. At 180 degrees the
                    // down arrow points up.
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_down),
                        contentDescription = null,
                        modifier = Modifier.graphicsLayer { rotationZ = rotation }
                    )
                }
            }
        }
    }
}

/**
 * One command row, shared by the always-shown and the expandable parts so both look and behave
 * alike. A tap anywhere in the padded row sends the code, not the title.
 */
@Composable
private fun UssdCommandRow(
    command: UssdCommandUi,
    titleStyle: TextStyle,
    codeStyle: TextStyle,
    onUssdClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onUssdClick(command.code) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) measures the code first, so a long title wraps in the remaining width while
        // the code keeps its full width at the end.
        Text(text = command.title, style = titleStyle, modifier = Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Text(text = command.code, style = codeStyle)
    }
}
