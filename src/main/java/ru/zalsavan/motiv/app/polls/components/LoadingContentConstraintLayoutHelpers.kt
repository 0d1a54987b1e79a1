/*
 * Composes the same spinner and label as the content path and also detects changes to the scope's
 * helpers. It snapshots helpersHashCode, resets the scope, rebuilds both refs and their
 * constraints, and then compares the hash again. Only when the hash differs is onHelpersChanged
 * scheduled as a SideEffect to run after composition. Like the content path, it writes
 * contentTracker, the state the measure policy reads.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.PrimaryLight

class LoadingContentConstraintLayoutHelpers(
    @JvmField
    internal val contentTracker: MutableState<Unit>,
    @JvmField
    internal val constraintScope: ConstraintLayoutScope,
    @JvmField
    internal val onHelpersChanged: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        this.contentTracker.value = Unit
        // The hash must be captured before reset and the constraint blocks below, because those
        // steps can change it; reading it afterwards would compare the new value with itself.
        val hashCode = this.constraintScope.helpersHashCode
        this.constraintScope.reset()
        val scope = this.constraintScope
        val (centralMotivProgressRef, centralMotivTextRef) = scope.createRefs()
        CircularProgressIndicator(
            modifier =
                with(scope) {
                    // Uses the same spinner constraint block as the content path, so both paths
                    // position the spinner identically.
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
                    Modifier.constrainAs(
                        centralMotivTextRef,
                        remember(centralMotivProgressRef) {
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
        // Example: if the hash was 5 before the rebuild and is 7 after, onHelpersChanged runs once
        // after this composition; if it is still 5, nothing is scheduled.
        if (this.constraintScope.helpersHashCode != hashCode) {
            SideEffect(effect = this.onHelpersChanged)
        }
    }
}
