/*
 * Builds a confirmation dialog's content inside a caller-supplied ConstraintLayoutScope: a close
 * button, then title, message, image and a row of two buttons, each hung below the one before.
 * Content must run in composition. It first writes contentTracker, then snapshots the helper hash,
 * resets the scope and creates fresh refs before placing children. Afterwards it compares the hash
 * again and schedules onHelpersChanged if the helpers changed. Button taps report through
 * onActionButtonClicked with 1 for yes and 0 for no, while the close icon uses its own callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.zalsavan.motiv.app.R

/**
 * title, message, imageResId and the two button fields are Android resource ids resolved with
 * stringResource or painterResource at composition time. The scope is mutated by Content, so the
 * caller holding the same scope sees the constraints built here.
 */
class ConfirmationDialogConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onCloseButtonClicked: () -> Unit,
    private val title: Int,
    private val message: Int,
    private val imageResId: Int,
    private val onActionButtonClicked: (Int) -> Unit,
    private val buttonYesTextResId: Int,
    private val buttonNoTextResId: Int
) {
    @Composable
    fun Content() {
        // Obtain states so the constraint layout remeasure & redraw on state changes.
        contentTracker.value = Unit

        // Taken before reset so the later comparison can tell whether this pass altered the
        // scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears constraints recorded by the previous composition so each pass rebuilds them
        // rather than stacking new ones on old.
        scope.reset()
        // The five refs are destructured in a fixed order, and each one is bound to exactly one
        // child through constrainAs below.
        val (ref_close, ref_title, ref_message, ref_image, ref_confirmation) = scope.createRefs()
        with(scope) {
            IconButton(
                modifier = Modifier.constrainAs( ref_close ) {
                    // The close button is the only child anchored to the parent's top, 16dp in
                    // from the top and end, so every other child's vertical position depends on
                    // it.
                    top.linkTo(parent.top, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                },
                onClick = onCloseButtonClicked
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier.size(40.dp),
                        painter = painterResource(id = R.drawable.ic_dialog_close_cross),
                        contentDescription = null,
                        tint = colorResource(id = R.color.color_text_blur),
                    )
                }
            }

            Text(
                modifier = Modifier.constrainAs( ref_title ) {
                    // Linking both start and end to the parent with equal 16dp margins centres the
                    // title horizontally, 4dp below the close button.
                    top.linkTo(ref_close.bottom, 4.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    verticalBias = 0F
                },
                text = stringResource(id = title),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    letterSpacing = 0.2.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp
                )
            )

            Text(
                modifier = Modifier.constrainAs( ref_message ) {
                    top.linkTo(ref_title.bottom, 8.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    verticalBias = 0F
                },
                text = stringResource(id = message),
                color = colorResource(id = R.color.color_gray_dark),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )

            // The image has a fixed 163 by 178 dp size and no side margins, so it is centred
            // across the full parent width.
            Image(
                modifier = Modifier
                    .constrainAs( ref_image ) {
                        top.linkTo(ref_message.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        verticalBias = 0F
                    }
                    .width(163.dp)
                    .height(178.dp),
                painter = painterResource(id = imageResId),
                contentDescription = null
            )

            Row(
                modifier = Modifier.constrainAs( ref_confirmation ) {
                    // The row is linked both to the image above and to the parent's bottom (8dp).
                    // With verticalBias 0 it sits at the top of any spare gap, directly under the
                    // image, instead of centring between the two anchors.
                    top.linkTo(ref_image.bottom, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                    verticalBias = 0F
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The yes button reports 1 and the no button reports 0, so the callback gets an
                // Int rather than a Boolean.
                TextButton(onClick = { onActionButtonClicked(1) }) {
                    Text(text = stringResource(id = buttonYesTextResId))
                }
                TextButton(onClick = { onActionButtonClicked(0) } ) {
                    Text(text = stringResource(id = buttonNoTextResId))
                }
            }
        }

        // SideEffect runs only after the composition succeeds, so onHelpersChanged is never called
        // mid-composition, and only when this pass changed the helper hash.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
