package ru.zalsavan.motiv.app.reusable

import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * A composable that shows a customizable round checkbox whose check icon slides in when
 * becoming checked and fades out when unchecked.
 *
 * @param label The text to display next to the checkbox.
 * @param checked Whether the checkbox is currently checked.
 * @param onCheckedChange Callback invoked when the checkbox's state changes.
 * @param checkedColor The color of the background when the checkbox is checked.
 * @param uncheckedColor The color of the background when the checkbox is unchecked.
 * @param checkedBorderColor The color of the border when the checkbox is checked.
 * @param uncheckedBorderColor The color of the border when the checkbox is unchecked.
 * @param iconColor The color of the check icon.
 * @param modifier The modifier to be applied to the RoundedCheckbox.
 * @param size The size of the checkbox.
 */
@Composable
fun RoundedCheckbox(
    label: String? = null,
    checked: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    checkedColor: Color = Color.Red,
    uncheckedColor: Color = Color.Transparent,
    checkedBorderColor: Color = checkedColor,
    uncheckedBorderColor: Color = Color.LightGray,
    iconColor: Color = Color.White,
    onCheckedChange: (Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The fill color animates between the two colors, but the border color switches at once on the
    // same change.
    val backgroundColor by animateColorAsState(
        targetValue = if (checked) checkedColor else uncheckedColor,
        label = ""
    )
    val density = LocalDensity.current

    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .background(backgroundColor, CircleShape)
                .border(
                    width = 1.5.dp,
                    color = if (checked) checkedBorderColor else uncheckedBorderColor,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Only the check icon animates, over 200 ms on entry. The exit fade uses the default
            // spec, so unchecking can take a different time than checking.
            androidx.compose.animation.AnimatedVisibility(
                visible = checked,
                enter = slideInHorizontally(
                    animationSpec = tween(200),
                    initialOffsetX = {
                        with(density) { (-size.value * 0.5f).dp.roundToPx() }
                    }
                ) + expandHorizontally(
                    animationSpec = tween(200),
                    expandFrom = Alignment.Start
                ),
                exit = fadeOut()
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    tint = iconColor,
                    modifier = Modifier.padding(2.dp)
                )
            }
        }
        // A null label draws only the circle. An empty string still adds a Text with its 8.dp
        // start padding.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

@Preview
@Composable
fun RoundedCheckboxPreview() {
    AppTheme {
    }
}
