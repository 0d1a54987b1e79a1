/*
 * Lays out a login confirmation screen inside a given ConstraintLayout scope: a centred QR image,
 * a title built from the relying party name, four label and value rows for the session's IP,
 * browser, OS and device, and a confirm button above a refuse button. Each invoke marks the
 * tracker and composition source, resets the scope, builds fresh references and places every child
 * against them. After the pass commits, the scope itself goes either into the start and end states
 * or into the channel.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.zalsavan.motiv.app.auth.models.QrAuthData
import ru.zalsavan.motiv.app.R

/**
 * Content of the QR login ConstraintLayout: the QR image, the site title,
 * the session details and the confirm and refuse buttons.
 */
class QrLoginContentInlinedConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val qrImageResId: Int,
    private val siteLoginTitleResId: Int,
    private val qrAuthData: QrAuthData,
    private val ipLabelResId: Int,
    private val browserLabelResId: Int,
    private val osLabelResId: Int,
    private val deviceLabelResId: Int,
    private val onButtonConfirmClicked: () -> Unit,
    private val onButtonRefuseClicked: () -> Unit
) {
    /**
     * Must be called from composition with the scope that the enclosing layout measures, because
     * every constraint below is recorded into that scope.
     */
    @Composable
    operator fun invoke() {
        // Touched on every invocation, so anything reading this state is tied to each run of the
        // content.
        contentTracker.value = Unit
        // Only the Unknown value is promoted to Content; any other source that is already set is
        // kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded, so the references created next start over rather
        // than piling up across recompositions.
        scope.reset()
        with(scope) {
            // Twelve references are created, one for each child below, and each is bound to
            // exactly one constrainAs call.
            val (image, title, ipLabel, ip, browserLabel, browser, osLabel, os, deviceLabel, device, confirmButton, refuseButton) = scope.createRefs()
            Image(
                painter = painterResource(id = qrImageResId),
                contentDescription = null,
                modifier = Modifier
                    .size(200.dp)
                    .constrainAs(image) {
                        // Inside constrainAs, start and end refer to the ConstrainScope anchors,
                        // not to the class's start and end states. Example: 28dp top margin plus
                        // the 200dp image puts the image bottom 228dp below the parent top.
                        top.linkTo(parent.top, 28.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
            // The title string takes the relying party name as its format argument.
            Text(
                text = stringResource(siteLoginTitleResId, qrAuthData.rpName),
                style = TextStyle(
                    fontSize = 26.sp,
                    lineHeight = 44.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(600),
                    color = colorResource(id = R.color.textBlack)
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(title) {
                    // Continuing the example, the title top sits at 228 + 14 = 242dp, and its 8dp
                    // side margins keep long titles clear of the edges.
                    top.linkTo(image.bottom, 14.dp)
                    start.linkTo(parent.start, 8.dp)
                    end.linkTo(parent.end, 8.dp)
                }
            )
            // Each row pairs a regular-weight label with a bold value; the four labels form a
            // column 42dp from the parent start.
            Text(
                text = stringResource(ipLabelResId),
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400)
                ),
                modifier = Modifier.constrainAs(ipLabel) {
                    // Rows chain downward off the previous label's bottom with 6dp gaps, so a
                    // label that wraps pushes every later row down.
                    top.linkTo(title.bottom, 6.dp)
                    start.linkTo(parent.start, 42.dp)
                }
            )
            Text(
                text = qrAuthData.ip,
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(700)
                ),
                modifier = Modifier.constrainAs(ip) {
                    // Values are aligned to their label's top, not its baseline, and begin 2dp
                    // after the label's end, so a long label shifts its value right.
                    top.linkTo(ipLabel.top)
                    start.linkTo(ipLabel.end, 2.dp)
                }
            )
            Text(
                text = stringResource(browserLabelResId),
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400)
                ),
                modifier = Modifier.constrainAs(browserLabel) {
                    // Linked to the IP label rather than the IP value, so a taller value can
                    // overlap the next row.
                    top.linkTo(ipLabel.bottom, 6.dp)
                    start.linkTo(parent.start, 42.dp)
                }
            )
            Text(
                text = qrAuthData.browser,
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(700)
                ),
                modifier = Modifier.constrainAs(browser) {
                    top.linkTo(browserLabel.top)
                    start.linkTo(browserLabel.end, 2.dp)
                }
            )
            Text(
                text = stringResource(osLabelResId),
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400)
                ),
                modifier = Modifier.constrainAs(osLabel) {
                    top.linkTo(browserLabel.bottom, 6.dp)
                    start.linkTo(parent.start, 42.dp)
                }
            )
            Text(
                text = qrAuthData.os,
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(700)
                ),
                modifier = Modifier.constrainAs(os) {
                    top.linkTo(osLabel.top)
                    start.linkTo(osLabel.end, 2.dp)
                }
            )
            Text(
                text = stringResource(deviceLabelResId),
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400)
                ),
                modifier = Modifier.constrainAs(deviceLabel) {
                    top.linkTo(osLabel.bottom, 6.dp)
                    start.linkTo(parent.start, 42.dp)
                }
            )
            Text(
                text = qrAuthData.device,
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(700)
                ),
                modifier = Modifier.constrainAs(device) {
                    top.linkTo(deviceLabel.top)
                    start.linkTo(deviceLabel.end, 2.dp)
                }
            )
            // The callback is wrapped in a lambda, so it is looked up and called only when the
            // button is clicked.
            Button(
                onClick = { onButtonConfirmClicked() },
                shape = RoundedCornerShape(25.dp),
                modifier = Modifier
                    .height(55.dp)
                    .constrainAs(confirmButton) {
                        // The gap is measured from the device value's bottom; both side margins
                        // centre the button's wrap-content width.
                        top.linkTo(device.bottom, 54.dp)
                        start.linkTo(parent.start, 8.dp)
                        end.linkTo(parent.end, 8.dp)
                    }
            ) {
                Text(text = stringResource(R.string.confirm_login_button_text))
            }
            // Transparent background with a 2dp orange border sets this button apart from the
            // filled confirm button.
            OutlinedButton(
                onClick = { onButtonRefuseClicked() },
                shape = RoundedCornerShape(25.dp),
                border = BorderStroke(2.dp, colorResource(id = R.color.brightOrange)),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                modifier = Modifier
                    .height(55.dp)
                    .constrainAs(refuseButton) {
                        // Its start and end are bound to the confirm button's edges, so it is
                        // centred under the confirm button 16dp below it. With the 55dp height
                        // that puts its top 71dp below the confirm top.
                        top.linkTo(confirmButton.bottom, 16.dp)
                        start.linkTo(confirmButton.start)
                        end.linkTo(confirmButton.end)
                    }
            ) {
                Text(text = stringResource(R.string.refuse_login_button_text))
            }
        }
        // Runs only after this composition is committed, so the scope handed on already holds
        // every constraint recorded above.
        SideEffect {
            // The first pass fills both states, later passes hand the layout over through the channel
            if (start.value == null || end.value == null) {
                // If either state is still null, both are set to the same scope, even if one was
                // already filled.
                start.value = scope
                end.value = scope
            } else {
                // trySend does not suspend, which is why it can be called from inside the side
                // effect.
                channel.trySend(scope)
            }
        }
    }
}
