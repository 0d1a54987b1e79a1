/*
 * Constraint block that places a reference 16 dp below the captured progressBar and centres it
 * horizontally in the parent.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import kotlin.Unit

/**
 * It needs the progressBar reference, so it is a class made per reference, not a singleton.
 */
@Suppress("FunctionName", "ObjectPropertyName", "PrivatePropertyName")
internal class `ComposableSingletons$LoadingContentKt$2`(
  @JvmField
  internal val progressBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        // Only the top is linked, so the vertical position follows the progress bar's bottom edge.
        scope.top.linkTo(progressBar.bottom, margin = 16.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
