@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

/**
 * Declares button and texts inside a caller-owned ConstraintLayoutScope; the caller supplies the
 * tracker and the helper-change callback.
 */
class RebootTariffConstraintContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val data: RebootTariff,
    val onRebootButtonClicked: () -> Unit,
    val onRechargeBalanceClicked: () -> Unit,
    val buttonEnabledState: Boolean,
    val onOpenBottomSheetClicked: () -> Unit,
    val onDeferredPaymentClicked: () -> Unit,
    val buttonText: String
) {

    @Composable
    fun Content() {
        // Writing the tracker during composition makes the enclosing layout read it, so it
        // re-measures whenever this content recomposes.
        contentTracker.value = Unit
        // The helper hash is read before reset so the check at the end can tell whether this
        // composition declared different helpers than the last one.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears the constraints declared last time; refs and constraints below must be
        // created after it or stale ones would remain.
        scope.reset()

        val (rebootButton, txtAboutServise, txtImportant) = scope.createRefs()

 Column (modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_background)).verticalScroll(rememberScrollState())){
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        RebootTariffDetails(data, onDeferredPaymentClicked)
    }
}

        Button(
            onClick = if (data.buttonReboot) onRebootButtonClicked else onRechargeBalanceClicked,
            modifier = with(scope) {
                Modifier.constrainAs(rebootButton) {
                    if (buttonEnabledState) {
                        // When enabled, the button sits above the "learn more" link; when disabled
                        // it sits above the disabling text instead, matching which of the two is
                        // composed below.
                        bottom.linkTo(txtAboutServise.top, margin = 16.dp)
                    } else
                        bottom.linkTo(txtImportant.top, margin = 16.dp)

                    // Top and bottom are both linked, so the button is centered vertically between
                    // the parent top and the text below it.
                    top.linkTo(parent.top, 16.dp)
                    centerHorizontallyTo(parent)
                }
            }
                .height(height = 48.dp),
            enabled = buttonEnabledState,
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.colorPrimaryDark),
                contentColor = Color.White,
                disabledBackgroundColor = colorResource(R.color.disabled_orange_button_color),
                disabledContentColor = Color.White
            )
        ) {
            Text(text = buttonText)
        }

        // Exactly one of txtAboutServise or txtImportant is placed, mirroring the branch used for
        // the button's bottom link.
        if (buttonEnabledState) {
            ClickableText(
                text = AnnotatedString(stringResource(R.string.learn_more_about_service)),
                modifier = with(scope) {
                    Modifier.constrainAs(txtAboutServise) {
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        centerHorizontallyTo(parent)
                    }
                },
                style = TextStyle(
                    color = colorResource(R.color.orange_text_color),
                    fontSize = 17.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    textAlign = TextAlign.Center,
                    letterSpacing = .2.sp,
                    lineHeight = 22.sp

                ),
                onClick = { onOpenBottomSheetClicked() }
            )
        } else {

          // With no disabling text, nothing is bound to txtImportant, yet the button still links
          // to its top.
          data.disablingText?.let { Text(
                text = it,
                modifier = with(scope) {
                    Modifier.constrainAs(txtImportant) {
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        centerHorizontallyTo(parent)
                    }
                },
                style = TextStyle(
                    color = colorResource(R.color.orange_text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )

            }
        }
        // Notify the layout when helper declarations changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            // The callback runs after the composition is applied, so the layout is not changed
            // while it is still being composed.
            SideEffect { onHelpersChanged() }
        }
    }
}
