/*
 * Composes the loading view inside a ConstraintLayoutScope: a PrimaryLight progress spinner and a
 * bold, white, centred answer_sending_text label constrained to it. Each pass writes
 * contentTracker, and the measure policy reads that same state. compositionSource moves from
 * Unknown to Content only once. After the children are emitted, a SideEffect runs a
 * LoadingContentEffect built from the scope, start, end and channel, so it runs after each
 * successful composition of this content.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.PrimaryLight

class LoadingContentConstraintLayoutContent(
    @JvmField
    internal val contentTracker: MutableState<Unit>,
    @JvmField
    internal val compositionSource: Ref<CompositionSource>,
    @JvmField
    internal val constraintScope: ConstraintLayoutScope,
    @JvmField
    internal val channel: Channel<Unit>,
    @JvmField
    internal val start: MutableState<Any?>,
    @JvmField
    internal val end: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        // Marks that content has been composed; the measure policy reads the same state.
        this.contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already set to another value keeps
        // it.
        if (this.compositionSource.value == CompositionSource.Unknown) {
            this.compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs makes each pass start from an empty scope instead of adding
        // to the previous pass's refs and constraints.
        this.constraintScope.reset()
        val scope = this.constraintScope
        // The destructuring takes exactly two refs, one for the spinner and one for the label.
        val (centralMotivProgressRef, centralMotivTextRef) = scope.createRefs()
        CircularProgressIndicator(
            modifier =
                with(scope) {
                    Modifier.constrainAs(
                        centralMotivProgressRef,
                        LoadingContentSingleton1,
                    )
                },
            color = PrimaryLight,
        )
        Text(
            text = stringResource(R.string.answer_sending_text),
            modifier =
                with(scope) {
                    // The label's constraints are built from the spinner's ref, so the label's
                    // position depends on where the spinner is placed.
                    Modifier.constrainAs(
                        centralMotivTextRef,
                        remember(centralMotivProgressRef) {
                            // Keyed on the spinner ref, this constraint block is rebuilt only when
                            // that ref changes and is otherwise reused.
                            LoadingContentSingleton2(
                                centralMotivProgressRef = centralMotivProgressRef,
                            )
                        },
                    )
                },
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(resId = R.font.roboto)),
                    lineHeight = 22.sp,
                ),
        )
        SideEffect(
            effect =
                remember(scope, this.channel) {
                    // Keyed on scope and channel, the same effect object is reused across
                    // recompositions unless one of those changes; start and end are passed as
                    // MutableState holders rather than values.
                    LoadingContentEffect(
                        scope = scope,
                        start = this.start,
                        end = this.end,
                        channel = this.channel,
                    )
                },
        )
    }
}
