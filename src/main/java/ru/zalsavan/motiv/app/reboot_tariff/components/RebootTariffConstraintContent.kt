/*
 * Builds the reboot-tariff screen as ConstraintLayout content that drives a ConstraintLayoutScope
 * by hand. Content in the class places three things: a scrollable column holding the tariff
 * details, a bottom action button, and below the button either a learn-more link or an optional
 * disabling notice. The scope extension lays out those details as a vertical chain of blocks. Both
 * follow the same order: write the content tracker, save the scope's helper hash, reset the scope,
 * create refs, bind them with constrainAs, and then report changed helpers after composition. The
 * file-level suppression covers this direct use of scope members such as helpersHashCode and
 * reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.text.HtmlCompat
import java.util.Locale
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.extensions.appendStyledText
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

/**
 * Holds what Content needs. This includes the outer scope to constrain into and the tracker and
 * helpers callback of the layout that owns that scope. It also holds the tariff data, the click
 * handlers, the button's enabled state and its label.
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
        // Writing the tracker during composition marks the constraint content as recomposed, so a
        // layout observing that state measures again.
        contentTracker.value = Unit
        // The hash is read before reset so that it can be compared, at the end of Content, with
        // the value produced by this pass's declarations.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears the refs and constraints left by the previous composition, so createRefs
        // below hands out a fresh set for this pass.
        scope.reset()

        // Which of the two text refs gets bound depends on buttonEnabledState and disablingText;
        // the button's bottom link must only ever target the one that is bound.
        val (rebootButton, txtAboutServise, txtImportant) = scope.createRefs()

 // The details scroll inside their own ConstraintLayout, so their refs come from that inner scope
 // and never clash with the three refs created here.
 Column (modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_background)).verticalScroll(rememberScrollState())){
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        RebootTariffDetails(data, onDeferredPaymentClicked)
    }
}

        // The action follows data.buttonReboot: true runs onRebootButtonClicked and false runs
        // onRechargeBalanceClicked, while the label comes separately from buttonText.
        Button(
            onClick = if (data.buttonReboot) onRebootButtonClicked else onRechargeBalanceClicked,
            modifier = with(scope) {
                Modifier.constrainAs(rebootButton) {
                    // The anchor mirrors the branches further down. When enabled, txtAboutServise
                    // is bound; when disabled with a disablingText, txtImportant is bound;
                    // otherwise neither is bound and the button sits 16 dp above the parent
                    // bottom.
                    if (buttonEnabledState) {
                        bottom.linkTo(txtAboutServise.top, margin = 16.dp)
                    } else if (data.disablingText != null)
                        bottom.linkTo(txtImportant.top, margin = 16.dp)
                    else
                        bottom.linkTo(parent.bottom, margin = 16.dp)

                    // Linked at both top and bottom, the 48 dp button is centered vertically in
                    // the space between the parent top and its bottom anchor, 16 dp in from each.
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

        // The learn-more link appears only while the button is enabled. It is wrapped as an
        // AnnotatedString because ClickableText takes one, and a tap at any character offset opens
        // the bottom sheet.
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

          // With no disabling text, nothing is bound to txtImportant, and the button links to the
          // parent bottom instead.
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
            SideEffect { onHelpersChanged() }
        }
    }
}

/**
 * Stacks the tariff details top to bottom. Each block links its top to the previous block's bottom
 * with a margin, and its start and end to the parent, which centers it horizontally. The tracker
 * and helpers callback belong to whatever layout this runs in.
 */
@Composable
fun ConstraintLayoutScope.RebootTariffConstraintContent(
    contentTracker: MutableState<Unit>,
    onHelpersChanged: () -> Unit,
    data: RebootTariff,
    onDeferredPaymentClicked: () -> Unit,
) {
    contentTracker.value = Unit
    val helpersHashCode = this.helpersHashCode
    reset()
    // Eleven refs cover the fixed chain r1 to r9, the optional deferred-payment card r10 and the
    // trailing spacer r11; r10 stays unbound when balanceInfo is null.
    val (r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11) = createRefs()
    Row(
        modifier = Modifier.constrainAs(r1) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Filled.AccountBalanceWallet,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = colorResource(R.color.colorPrimaryDark)
        )
        // Formatting with Locale.US gives the balance a dot and two decimals whatever the device
        // locale, e.g. 1234.5 becomes 1234.50, before it is placed into the resource string.
        Text(
            text = stringResource(
                R.string.wallet_balance_with_rub,
                String.format(Locale.US, "%.2f", data.balanceValue)
            ),
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = if (isSystemInDarkTheme()) colorResource(R.color.text_color_grey_light) else colorResource(
                    R.color.text_dark_color
                ),
                fontSize = 28.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.roboto_bold)),
                textAlign = TextAlign.Center,
                lineHeight = 32.sp
            )
        )
    }
    // The padding is applied after constrainAs, so it insets the text inside its constrained box
    // rather than widening the constraints.
    Text(
        text = stringResource(
            R.string.planned_write_off_for_tariff,
            data.tariffChargeDate
        ),
        modifier = Modifier
            .constrainAs(r2) {
                top.linkTo(r1.bottom, margin = 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .padding(horizontal = 16.dp),
        style = TextStyle(
            color = if (isSystemInDarkTheme()) colorResource(R.color.grey) else colorResource(R.color.text_secondary_color),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = FontFamily(Font(R.font.roboto)),
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    )
    Text(
        modifier = Modifier
            .constrainAs(r3) {
                top.linkTo(r2.bottom, margin = 10.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)

            }
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.reboot_tariff_description),
        style = TextStyle(
            color = if (isSystemInDarkTheme()) colorResource(R.color.text_color_grey_light) else colorResource(R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 20.sp
        )
    )
    Divider(
        modifier = Modifier.constrainAs(r4) {
            top.linkTo(r3.bottom, margin = 14.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = Color.LightGray,
        thickness = 1.dp
    )
    // The price row passes data.servicePrice into the same amount string resource that the
    // subscription-fee row below uses for data.tariffAbon.
    Row(
        modifier = Modifier
            .constrainAs(r5) {
                top.linkTo(r4.bottom, margin = 10.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.cost_of_service),
            style = TextStyle(
                color = if (isSystemInDarkTheme()) colorResource(R.color.text_color_grey_light) else colorResource(
                    R.color.textBlack
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
        )
        Text(
            text = stringResource(R.string.sum_of_replenish_value, data.servicePrice),
            style = TextStyle(
                color = if (isSystemInDarkTheme()) colorResource(R.color.text_color_grey_light) else colorResource(
                    R.color.textBlack
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.roboto)),
                textAlign = TextAlign.End,
                lineHeight = 20.sp
            )
        )
    }
    Divider(
        modifier = Modifier.constrainAs(r6) {
            top.linkTo(r5.bottom, margin = 18.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = Color.LightGray,
        thickness = 1.dp
    )
    Row(
        modifier = Modifier
            .constrainAs(r7) {
                top.linkTo(r6.bottom, margin = 10.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.subscription_fee_for_tariff),
            style = TextStyle(
                color = if (isSystemInDarkTheme()) colorResource(R.color.text_color_grey_light) else colorResource(
                    R.color.textBlack
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
        )
        Text(
            text = stringResource(R.string.sum_of_replenish_value, data.tariffAbon),
            style = TextStyle(
                color = if (isSystemInDarkTheme()) colorResource(R.color.text_color_grey_light) else colorResource(
                    R.color.textBlack
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.roboto)),
                textAlign = TextAlign.End,
                lineHeight = 20.sp
            )
        )
    }
    Divider(
        modifier = Modifier.constrainAs(r8) {
            top.linkTo(r7.bottom, margin = 18.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = Color.LightGray,
        thickness = 1.dp
    )
   // The dark theme picks a different card background; this card is the anchor for r10, or for the
   // spacer when there is no deferred-payment card.
   Card(
        modifier = Modifier.constrainAs(r9) {
            top.linkTo(r8.bottom, margin = 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = if (isSystemInDarkTheme()) colorResource(R.color.costs) else colorResource(R.color.sky_blue_card_background)
    ) {
       // ServiceInfoRow(data) yields a value that is invoked at once to emit the card body.
       ServiceInfoRow(data)()
    }
    // Turns the HTML in balanceInfo into an AnnotatedString with its deferred-payment phrases in
    // orange, or null when balanceInfo is null; null also leaves r10 unbound and drops its card.
    val deferredPaymentMessage =
        with(data) {
            if (balanceInfo != null) {
                // Legacy-mode fromHtml yields a Spanned; indexes found in its toString line up
                // with subSequence on the Spanned itself, since both hold the same characters.
                val source = HtmlCompat.fromHtml(balanceInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Выделяем цветом упоминания отложенного платежа
                val targetWords = listOf("отложенный платеж", "отложенный платёж")
                // Only the first occurrence of each spelling is found, so a repeated phrase is
                // highlighted once and later copies stay plain; a spelling that is absent
                // contributes nothing.
                val matches = targetWords.flatMap { word ->
                    val startIndex = source.toString().indexOf(word)
                    if (startIndex != -1) listOf(startIndex to word.length) else emptyList()
                }.sortedBy { it.first }
                buildAnnotatedString {
                    // currentIndex marks how much of source has been appended. For example, with a
                    // 40-character source and one 17-character match at 10: characters 0 to 10 go
                    // in plain, 10 to 27 go in orange, and the tail step appends 27 to 40 plain.
                    var currentIndex = 0
                    matches.forEach { (start, length) ->
                        if (currentIndex < start) {
                            appendStyledText(source.subSequence(currentIndex, start))
                        }
                        withStyle(SpanStyle(color = colorResource(R.color.orange_text_color))) {
                            appendStyledText(source.subSequence(start, start + length))
                        }
                        currentIndex = start + length
                    }
                    // With no matches the loop does nothing, and this step appends the whole
                    // source unstyled.
                    if (currentIndex < source.length) {
                        appendStyledText(source.subSequence(currentIndex, source.length))
                    }
                }
            } else {
                null
            }
        }
    deferredPaymentMessage?.let { message ->
        Card(
            modifier = Modifier.constrainAs(r10) {
                top.linkTo(r9.bottom, margin = 20.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            shape = RoundedCornerShape(18.dp),
            backgroundColor = colorResource(R.color.color_background),
            border = BorderStroke(
                width = 2.dp,
                color = colorResource(R.color.orange_text_color)
            )
        ) {
            // ClickableInfoText also returns a value that is invoked to emit the card body, given
            // the highlighted text, the tariff and the deferred-payment callback.
            ClickableInfoText(
                annotatedString = message,
                tariff = data,
                onDeferredPaymentClicked = onDeferredPaymentClicked
            )()
        }
    }
    // Adds 150 dp of empty space below the last card shown, lengthening the scrollable content.
    Spacer(
        modifier = Modifier
            .constrainAs(r11) {
                // The spacer links to r10 only when balanceInfo is non-null, which is exactly when
                // r10 was bound above, so it never targets an unbound ref.
                top.linkTo(if (data.balanceInfo != null) r10.bottom else r9.bottom)
            }
            .height(150.dp))
    // Хелперы изменились за время компоновки — сообщаем об этом
    if (this.helpersHashCode != helpersHashCode) {
        // SideEffect runs the callback once the composition is applied, so the owning layout
        // learns of new helpers after this pass rather than during it.
        SideEffect(onHelpersChanged)
    }
}

/**
 * The tariff details laid out in the caller's inner ConstraintLayout; that layout already tracks
 * its content and helpers, so the tracker here is a plain remembered state and no callback is needed.
 */
@Composable
fun ConstraintLayoutScope.RebootTariffDetails(data: RebootTariff, onDeferredPaymentClicked: () -> Unit) =
    RebootTariffConstraintContent(remember { mutableStateOf(Unit) }, {}, data, onDeferredPaymentClicked)
