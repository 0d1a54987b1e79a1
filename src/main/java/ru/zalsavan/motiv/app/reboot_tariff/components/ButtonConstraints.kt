/*
 * Builds the constraints for a button whose vertical anchor depends on its enabled flag: its
 * bottom sits 24dp above one of two sibling references, and its width stretches between 24dp side
 * insets.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ButtonConstraints(
    private val buttonEnabledState: Boolean,
    private val aboutServiceClickableText: ConstrainedLayoutReference,
    private val disablingText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(
            if (buttonEnabledState) {
                // Enabled: the button rests just above the about-service clickable text.
                aboutServiceClickableText.top
            } else {
                // Disabled: the button moves up to sit above the disabling text instead.
                disablingText.top
            },
            24.dp,
        )

        constrainScope.start.linkTo(
            constrainScope.parent.start,
            24.dp,
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end,
            24.dp,
        )

        // The width comes from the insets rather than the content; for example, a 360dp parent
        // gives a 312dp button.
        constrainScope.width = Dimension.fillToConstraints
    }
}
