/*
 * A single shared instance that sets an element 32 dp below the parent's top, centred between the
 * parent's start and end.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopRowConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top, 32.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
