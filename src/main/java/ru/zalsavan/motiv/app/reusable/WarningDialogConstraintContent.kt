/*
 * Builds the body of a warning dialog inside a ConstraintLayout scope: an optional close icon, a
 * picture, an optional title and message, an action button and an optional cancel text, each tied
 * to its own ref and placed by a constraint lambda. The class is itself a composable lambda.
 * Invoking it writes contentTracker, which the measure policy reads, and marks the composition
 * source as content if it is still unknown. It then resets the scope and lays down the children.
 * Last, it registers a ConstraintSideEffect built from the scope, the start and end constraint
 * sets and the channel.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.channels.Channel
import ru.zalsavan.motiv.app.R

/**
 * Texts, image id and callbacks are passed straight to the children. highlight goes to
 * HighlightedText together with the accent colour. onHighlightClick is that child's click handler.
 */
class WarningDialogConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<ConstraintSet>,
    private val end: MutableState<ConstraintSet>,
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
    private val onCancelClicked: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Signals the measure policy that the content was recomposed
        contentTracker.value = Unit
        // The check keeps an already chosen source from being overwritten; only the Unknown state
        // is moved to Content.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Runs before createRefs so each composition starts the scope afresh rather than adding to
        // refs and constraints from the last pass.
        scope.reset()
        scope.run {
            // All six refs are created on every pass, even for elements that are skipped. Each
            // optional child therefore keeps the same ref whether or not it is shown.
            val (ref1, ref2, ref3, ref4, ref5, ref6) = createRefs()
                if (showDismissButton) {
                    // Keyed on the callback, so a new clickable modifier is built only when
                    // onDismissRequest itself changes.
                    val iconModifier = remember(onDismissRequest) {
                        Modifier.clickable(onClick = onDismissRequest)
                    }
                    // No keys: the constraint lambda is created on the first composition of this
                    // branch and reused after that.
                    val iconConstraints: ConstrainScope.() -> Unit = remember {
                        {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                    }

                    Image(
                        painter = painterResource(id = R.drawable.ic_close_icon),
                        contentDescription = null,
                        modifier = iconModifier.constrainAs(ref1, iconConstraints)
                    )
                }

                // Linking both start and end to the parent centres the picture horizontally at the
                // top edge.
                val rememberedImageConstraints: ConstrainScope.() -> Unit = remember {
                    {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                }

                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(ref2, rememberedImageConstraints)
                )

                warningTitle?.let {
                    // Keyed on ref2 because the lambda captures it to sit 16.dp below the picture.
                    val rememberedTitleConstraints: ConstrainScope.() -> Unit = remember(ref2) {
                        {
                            top.linkTo(ref2.bottom, 16.dp)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(parent.end, 16.dp)
                            // fillToConstraints stretches the title to the span between the two
                            // 16.dp margins, so TextAlign.Center centres it within that width.
                            width = Dimension.fillToConstraints
                        }
                    }

                    Text(
                        text = it,
                        modifier = Modifier.constrainAs(ref3, rememberedTitleConstraints),
                        style = TextStyle(
                            color = colorResource(id = R.color.primary_text_color),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W800,
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 28.sp
                        )
                    )
                }

                warningMessage?.let {
                    HighlightedText(
                        modifier = Modifier.constrainAs(ref4) {
                            top.linkTo(ref3.bottom, 8.dp)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(parent.end, 16.dp)
                            width = Dimension.fillToConstraints
                        },
                        text = it,
                        highlight = highlight,
                        highlightColor = colorResource(id = R.color.accent_text_color),
                        style = TextStyle(
                            color = colorResource(id = R.color.primary_text_color),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                        ),
                        onClick = onHighlightClick
                    )
                }

                // Keyed on both values the lambda captures, so the chosen branch is rebuilt when
                // buttonCancelText appears or disappears.
                val rememberedActionConstraints: ConstrainScope.() -> Unit = remember(ref4, buttonCancelText) {
                    {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // With cancel text, the button sits under ref4 and stops 48.dp above the
                        // parent bottom, leaving room for the cancel text below. Without it, the
                        // button is pinned to the very bottom.
                        if (buttonCancelText != null) {
                            top.linkTo(ref4.bottom)
                            bottom.linkTo(parent.bottom, 48.dp)
                        } else {
                            bottom.linkTo(parent.bottom)
                        }
                        width = Dimension.fillToConstraints
                    }
                }

                Button(
                    onClick = onActionClicked,
                    modifier = Modifier
                        .constrainAs(ref5, rememberedActionConstraints)
                        .height(50.dp),
                    shape = RoundedCornerShape(25.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.accent_element_color)
                    ),
                ) {
                    Text(
                        text = buttonActionText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        textAlign = TextAlign.Center
                    )
                }

                buttonCancelText?.let {
                    // Keyed on ref5 because the lambda places the text directly under the button.
                    val rememberedCancelTextConstraints: ConstrainScope.() -> Unit = remember(ref5) {
                        {
                            top.linkTo(ref5.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                    }

                    Text(
                        text = it,
                        modifier = Modifier
                            .constrainAs(ref6, rememberedCancelTextConstraints)
                            .padding(vertical = 8.dp)
                            .clickable(onClick = onCancelClicked),
                        style = TextStyle(
                            color = colorResource(id = R.color.colorPrimaryDark),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        ),
                    )
                }
        }
        // Keyed on scope and channel, so the same ConstraintSideEffect instance is kept until
        // either of them changes.
        remember(
            calculation = {
                ConstraintSideEffect(scope = scope, start = start, end = end, channel = channel)
            },
            key1 = scope,
            key2 = channel
        ).let {
            // SideEffect runs the remembered effect after each composition of this content has
            // been applied.
            SideEffect(effect = it)
        }
    }
}
