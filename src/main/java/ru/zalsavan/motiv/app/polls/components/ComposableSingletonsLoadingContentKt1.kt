/*
 * Stateless constraint block that links a reference's top, bottom, start and end to the matching
 * parent edges.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.constraintlayout.compose.ConstrainScope

import kotlin.Unit

@Suppress("FunctionName", "ObjectPropertyName", "PrivatePropertyName")
internal object `ComposableSingletons$LoadingContentKt$1` : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        // Each pair of opposite links uses the default bias, so the element is centred both ways.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
