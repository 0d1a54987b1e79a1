/*
 * Builds the content of a warning dialog laid out in a ConstraintLayout. Each pass writes the
 * tracker, resets the scope and creates six references. It then emits an optional close icon, an
 * image, an optional title and message, an action button and an optional cancel text, each bound
 * to its reference through constrainAs. Constraint blocks are remembered and keyed on the
 * references they point to, so a new block is built only when those keys change. The scope's
 * helper hash is compared before and after the pass, and onHelpersChanged runs through SideEffect
 * only when the hash differs.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import ru.zalsavan.motiv.app.R

/**
 * Holds every input the dialog needs, and is passed as the composable content lambda. The texts,
 * resource id and callbacks are read on each invoke, so one instance keeps rendering the same
 * dialog.
 */
internal class WarningDialogConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val showDismissButton: Boolean,
    private val onDismissRequest: () -> Unit,
    private val imageResId: Int,
    private val warningTitle: String?,
    private val warningMessage: String?,
    private val buttonCancelText: String?,
    private val onActionClicked: () -> Unit,
    private val highlight: String,
    private val onHighlightClick: () -> Unit,
    private val buttonActionText: String,
    private val onCancelClicked: () -> Unit
) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Mark the content as recomposed and start a fresh set of references
        contentTracker.value = Unit
        // Read before reset and before any constrainAs call, so the check at the end compares this
        // pass's helpers against the previous state.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // All six references are created even when their composables are skipped. A reference left
        // unbound, such as titleRef when warningTitle is null, still exists for the blocks that
        // point at it.
        val (dismissRef, imageRef, titleRef, messageRef, actionRef, cancelRef) = scope.createRefs()

        // The close icon is drawn and clickable only when showDismissButton is true, and a click
        // calls onDismissRequest.
        if (showDismissButton) {
            val painter = painterResource(id = R.drawable.ic_close_icon)
            val modifier = Modifier.clickable(onClick = onDismissRequest)
            val constrainBlock =
                remember { DismissIconConstraint }
            Image(
                modifier = scope.constrainAs(modifier, dismissRef, constrainBlock),
                painter = painter,
                contentDescription = null
            )
        }
        // The image is always drawn, so imageResId must name a drawable resource.
        val painter = painterResource(id = imageResId)
        val modifier = Modifier
        val constrainBlock = remember { ImageConstraint }
        Image(
            modifier = scope.constrainAs(modifier, imageRef, constrainBlock),
            painter = painter,
            contentDescription = null
        )
        if (warningTitle != null) {
            val text = warningTitle
            val modifier = Modifier
            val style = TextStyle(
                fontFamily = FontFamily(Font(resId = R.font.roboto_bold)),
                fontSize = 20.sp,
                fontWeight = FontWeight(800),
                letterSpacing = (0.2).sp,
                lineHeight = 28.sp,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.primary_text_color)
            )
            // Keyed on imageRef, so the title block is rebuilt only if the image reference
            // changes.
            val constrainBlock = remember(imageRef) { TitleConstraint(imageRef) }
            Text(
                modifier = scope.constrainAs(modifier, titleRef, constrainBlock),
                text = text,
                style = style
            )
        }
        // A null message removes the text entirely. Otherwise HighlightedText receives the
        // highlight string, the accent colour and the click callback for that part of the text.
        if (warningMessage != null) {
            val modifier = Modifier
            val highlightColor = colorResource(id = R.color.accent_text_color)
            val text = warningMessage
            val style = TextStyle(
                fontFamily = FontFamily(Font(resId = R.font.roboto)),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.primary_text_color)
            )
            // Anchored to titleRef even when no title was emitted in this pass.
            val constrainBlock = remember(titleRef) { MessageConstraint(titleRef) }
            HighlightedText(
                modifier = scope.constrainAs(modifier, messageRef, constrainBlock),
                text = text,
                highlight = highlight,
                highlightColor = highlightColor,
                style = style,
                onHighlightClick = onHighlightClick
            )
        }
        val shape = RoundedCornerShape(25.dp)
        val buttonModifier = Modifier
        // Keyed on buttonCancelText as well as messageRef. Switching the cancel text between null
        // and a value rebuilds the button's constraints, because ActionButtonConstraint is given
        // that text.
        val buttonConstrainBlock =
            remember(messageRef, buttonCancelText) {
                ActionButtonConstraint(
                    messageRef,
                    buttonCancelText
                )
            }
        val colors = ButtonDefaults.buttonColors(
            containerColor =
            colorResource(id = R.color.accent_element_color)
        )
        Button(
            modifier = scope.constrainAs(buttonModifier, actionRef, buttonConstrainBlock).height(50.dp),
            onClick = onActionClicked,
            shape = shape,
            colors = colors
        ) {
            ButtonLabel(label = buttonActionText)
        }
        // The cancel text is shown only when buttonCancelText is non-null, the same value that was
        // passed to the action button's constraint above.
        if (buttonCancelText != null) {
            val text = buttonCancelText
            val style = TextStyle(
                fontFamily = FontFamily(Font(resId = R.font.roboto)),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                letterSpacing = (0.2).sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.colorPrimaryDark)
            )
            val modifier = Modifier
            val constrainBlock =
                remember(actionRef) { CancelTextConstraint(actionRef) }
            Text(
                modifier = scope.constrainAs(modifier, cancelRef, constrainBlock)
                    .padding(vertical = 8.dp)
                    .clickable(onClick = onCancelClicked),
                text = text,
                style = style
            )
        }
        // Helpers changed during this pass, so the layout has to be notified
        if (scope.helpersHashCode != helpersHashCode) SideEffect(onHelpersChanged)
    }
}
