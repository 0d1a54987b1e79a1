/*
 * Builds the confirmation dialog's children inside a ConstraintLayout scope: a close icon button,
 * a title and message from string resources, an image and a row holding two text buttons. Each
 * child gets its constraints through constrainAs with a remembered constraint block, and each
 * block after the first takes the previous child's reference. Composition first writes
 * contentTracker, which the measure policy reads, so recomposed content leads to a new measure
 * pass. After composition, a remembered side effect receives the scope, start, end and channel.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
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
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.zalsavan.motiv.app.R

/**
 * Takes every input the content needs so that invoke can be called as a composable. title,
 * message, imageResId and both button texts are resource ids, while the state, Ref and channel
 * fields coordinate with measurement and the side effect.
 */
internal class ConfirmationDialogConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val onCloseButtonClicked: () -> Unit,
    private val title: Int,
    private val message: Int,
    private val imageResId: Int,
    private val onActionButtonClicked: (actionButtonId: Int) -> Unit,
    private val buttonYesTextResId: Int,
    private val buttonNoTextResId: Int
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker lets the measure policy notice recomposed content
        contentTracker.value = Unit
        // Only the first composition marks the source as Content; a value that is already set is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears the scope's state from the previous pass before createRefs, so each
            // composition starts from the same set of references.
            reset()
            // Destructuring takes the first five references from createRefs, one for each child in
            // the order below.
            val (
                closeButtonRef,
                titleRef,
                messageRef,
                imageRef,
                actionButtonsRowRef
            ) = createRefs()
            // This constraint block has no keys, so it is remembered once; the click wrapper is
            // rebuilt only when onCloseButtonClicked changes.
            IconButton(
                modifier = Modifier.constrainAs(closeButtonRef, remember { ConfirmationDialogLambda1 }),
                onClick = remember(onCloseButtonClicked) { ConfirmationDialogLambda2(onCloseButtonClicked) }
            ) {
                ComposableSingletons.ConfirmationDialogKt.lambda1261168275()
            }
            // The title is centred in a bundled bold font at 20sp with a 28sp line height; its
            // constraint block takes closeButtonRef and is rebuilt only when that reference
            // changes.
            Text(
                modifier = Modifier.constrainAs(
                    titleRef,
                    remember(closeButtonRef) { ConfirmationDialogLambda3(closeButtonRef) }
                ),
                text = stringResource(title),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily(
                        Font(R.font.roboto_bold)
                    ),
                    letterSpacing = 0.2.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp
                )
            )
            // The message's constraint block depends on titleRef, and the text is drawn in the
            // dark gray color resource.
            Text(
                modifier = Modifier.constrainAs(
                    messageRef,
                    remember(titleRef) { ConfirmationDialogLambda4(titleRef) }
                ),
                text = stringResource(message),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(
                        Font(R.font.roboto)
                    ),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                ),
                color = colorResource(R.color.color_gray_dark)
            )
            // The size is fixed at 163 by 178 dp after the constraints are applied; a null
            // contentDescription keeps screen readers from announcing the image.
            Image(
                modifier = Modifier.constrainAs(
                    imageRef,
                    remember(messageRef) { ConfirmationDialogLambda5(messageRef) }
                )
                    .width(163.dp)
                    .height(178.dp),
                painter = painterResource(imageResId),
                contentDescription = null
            )
            // SpaceBetween pushes the two buttons to opposite ends of whatever width the row's
            // constraints give it.
            Row(
                modifier = Modifier.constrainAs(
                    actionButtonsRowRef,
                    remember(imageRef) { ConfirmationDialogLambda6(imageRef) }
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both buttons report through the same onActionButtonClicked callback; the id each
                // one passes is set by its own wrapper.
                TextButton(
                    onClick = remember(onActionButtonClicked) { ConfirmationDialogLambda7(onActionButtonClicked) }
                ) {
                    Text(
                        text = stringResource(buttonYesTextResId)
                    )
                }
                TextButton(
                    onClick = remember(onActionButtonClicked) { ConfirmationDialogLambda9(onActionButtonClicked) }
                ) {
                    Text(
                        text = stringResource(buttonNoTextResId)
                    )
                }
            }
            // Remembered per scope and channel, then run by SideEffect after every successful
            // composition, so it acts on this pass's scope together with start and end.
            val sideEffect = remember(this, channel) { ConfirmationDialogSideEffect(this, start, end, channel) }
            SideEffect(sideEffect)
        }
    }
}
