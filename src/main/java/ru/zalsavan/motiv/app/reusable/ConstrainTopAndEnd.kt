/*
 * Constraint block that pins an element to the parent's top-end corner, with a 4dp margin on both
 * edges.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val ConstrainTopAndEnd: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top, margin = 4.dp)
        end.linkTo(parent.end, margin = 4.dp)
    }
