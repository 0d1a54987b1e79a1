/*
 * A collapsible help card in which a header row toggles an animated list of help items, each shown
 * as an icon beside text. The caller owns the open state: HelpBlock only reads `expanded`, reports
 * taps through onToggle, and drives both the arrow rotation and the list height from that one
 * flag. Tapping an item passes its code to onUssdClick, or does nothing when the code is null. The
 * preview builds six sample items and renders the block already expanded.
 */
package ru.zalsavan.motiv.app.offline.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.HighlightedText

@Composable
fun HelpBlock(
    items: List<HelpItemUi>,
    expanded: Boolean,
    onToggle: () -> Unit,
    onUssdClick: (String) -> Unit
) {
    // One remembered source is shared by the header row and the arrow so it survives
    // recomposition; with indication null, neither tap shows a ripple.
    val interaction = remember { MutableInteractionSource() }
    // The same style is used for the header text and for every item's text, so changing it
    // restyles both.
    val textStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.roboto)),
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        lineHeight = 20.sp,
        color = colorResource(id = R.color.primary_text_color)
    )

    // Animates toward 180 degrees when expanded and back to 0 when collapsed over 250 ms; if the
    // flag flips mid-animation, the arrow continues from its current angle rather than jumping.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(250),
        label = "arrow_rotation"
    )

    OfflineCard {
        Column(modifier = Modifier.padding(16.dp)) {
            // The whole header row calls onToggle, so a tap anywhere on the title or the gap
            // toggles the list, not only a tap on the arrow.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interaction,
                        indication = null,
                        onClick = onToggle
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.how_to_return_internet_text),
                    style = textStyle
                )
                // Rotation is applied in a graphics layer, so the arrow turns without changing its
                // measured size or the row's layout.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer { rotationZ = rotation }
                        .clip(RoundedCornerShape(24.dp))
                        .clickable(
                            interactionSource = interaction,
                            indication = null,
                            onClick = onToggle
                        )
                )
            }
            // Expanding from and shrinking toward the top with the same 250 ms as the arrow keeps
            // the header fixed and both animations in step.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(
                    animationSpec = tween(250),
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    animationSpec = tween(250),
                    shrinkTowards = Alignment.Top
                )
            ) {
                // The spacers and divider sit inside the animated content, so they appear and
                // disappear together with the items.
                Column {
                    Spacer(Modifier.height(16.dp))
                    HorizontalDivider()
                    Spacer(Modifier.height(16.dp))
                    // Rows follow list order; an empty list still shows the divider and its 32 dp
                    // of spacing.
                    items.forEach { item ->
                        Row(
                            modifier = Modifier
                                .clickable { item.code?.let(onUssdClick) }
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            Image(
                                imageVector = ImageVector.vectorResource(id = item.iconResId),
                                contentDescription = null
                            )
                            Spacer(Modifier.width(8.dp))
                            // The text's onClick uses the same null check as the row, so both
                            // paths send the same code or nothing.
                            HighlightedText(
                                fullText = item.title,
                                highlight = item.code,
                                highlightColor = colorResource(R.color.accent_text_color),
                                textStyle = textStyle,
                                onClick = { item.code?.let(onUssdClick) }
                            )
                        }
                    }
                    // Adds to the last row's 8 dp bottom padding before the card's own 16 dp
                    // padding.
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HelpBlockPreview() {
    val items = listOf(
        HelpItemUi(stringResource(R.string.wi_fi_help_text), R.drawable.ic_wifi),
        HelpItemUi(stringResource(R.string.tariff_help_text), R.drawable.ic_my_tariff),
        HelpItemUi(stringResource(R.string.balance_help_text), R.drawable.ic_balance),
        HelpItemUi(stringResource(R.string.avia_mode_help_text), R.drawable.ic_plane),
        HelpItemUi(stringResource(R.string.roaming_help_text), R.drawable.ic_earth),
        HelpItemUi(
            stringResource(R.string.mobile_data_help_text),
            R.drawable.ic_lte,
            stringResource(R.string.enable_mobile_data_code)
        )
    )
    MaterialTheme {
        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.basic_background_color))
                .padding(16.dp)
        ) {
            // Expanded is fixed to true with empty callbacks, so the preview shows the list but
            // taps do nothing.
            HelpBlock(items, expanded = true, onToggle = {}, onUssdClick = {})
        }
    }
}
